/*
 * Binds an ExploreTagChildViewHolder to its tag cell: the image and the two text views go into
 * fields, and a click on relativeLayout1 calls startTagExplore.
 */
package fm.lvxing.haowan.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import fm.lvxing.tejia.R;

public class ExploreTagAdapter$ExploreTagChildAdapter$ExploreTagChildViewHolder$$ViewInjector<T extends ExploreTagAdapter.ExploreTagChildAdapter.ExploreTagChildViewHolder> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout lacking one of these ids fails here with an error
    // naming the quoted field.
    view = finder.findRequiredView(source, R.id.img1, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.img1, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.tv1, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'mTotal'");
    target.mTotal = finder.castView(view, R.id.tv2, "field 'mTotal'");
    // relativeLayout1 gets only a click listener and no field, so reset has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.relativeLayout1, "method 'startTagExplore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.startTagExplore();
        }
      });
  }

  @Override
  public void reset(T target) {
    target.mImageView = null;
    target.mTitleView = null;
    target.mTotal = null;
  }
}
