/*
 * Binds the photo-processing list's ViewHolder: inject looks up img1, tv1 and img2 by ID into
 * image, name and indicate, and puts a debouncing listener on con that calls itemClick. reset
 * nulls the three fields.
 */
package fm.lvxing.haowan.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class PhotoProcessingListAdapter$ViewHolder$$ViewInjector<T extends PhotoProcessingListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img1, "field 'image'");
    target.image = finder.castView(view, R.id.img1, "field 'image'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'name'");
    target.name = finder.castView(view, R.id.tv1, "field 'name'");
    view = finder.findRequiredView(source, R.id.img2, "field 'indicate'");
    target.indicate = finder.castView(view, R.id.img2, "field 'indicate'");
    // con has no field; it is looked up only as the click target for the whole item.
    view = finder.findRequiredView(source, R.id.con, "method 'itemClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.itemClick();
      }
    });
  }

  @Override public void reset(T target) {
    target.image = null;
    target.name = null;
    target.indicate = null;
  }
}
