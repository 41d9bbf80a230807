/*
 * Binds the interest-share row's ViewHolder to its layout. inject looks up each required view by
 * ID, stores it in the holder's field and, for clickable views, attaches a debouncing click
 * listener that calls the holder's handler. The avatar (img1) and the name (tv1) both lead to
 * onToUserCenter, and tv2 leads to onToLocation. relativeLayout1 gets only a listener and no
 * field. reset clears the four fields so the holder no longer references the views.
 */
package fm.lvxing.haowan.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;
import fm.lvxing.widget.SquareImageView;

public class InterestShareAdapter$ViewHolder$$ViewInjector<T extends InterestShareAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the method, so a missing img1 produces an
    // error that says which binding needed it.
    view = finder.findRequiredView(source, R.id.img1, "field 'mPhotoView' and method 'onToUserCenter'");
    target.mPhotoView = finder.castView(view, R.id.img1, "field 'mPhotoView'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onToUserCenter();
      }
    });
    view = finder.findRequiredView(source, R.id.tv1, "field 'mUseNameView' and method 'onToUserCenter'");
    target.mUseNameView = finder.castView(view, R.id.tv1, "field 'mUseNameView'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onToUserCenter();
      }
    });
    view = finder.findRequiredView(source, R.id.squareImageView, "field 'mHaowanThumbView'");
    target.mHaowanThumbView = finder.castView(view, R.id.squareImageView, "field 'mHaowanThumbView'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'mLocationView' and method 'onToLocation'");
    target.mLocationView = finder.castView(view, R.id.tv2, "field 'mLocationView'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onToLocation();
      }
    });
    // No field receives this view; it is looked up only to attach the detail click.
    view = finder.findRequiredView(source, R.id.relativeLayout1, "method 'onToHaowanDetail'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onToHaowanDetail();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.mPhotoView = null;
    target.mUseNameView = null;
    target.mHaowanThumbView = null;
    target.mLocationView = null;
  }
}
