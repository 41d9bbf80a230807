/*
 * Binds the explore-tag child row for ButterKnife: inject looks up the image view and two text
 * views by id, stores them in the holder's fields, and routes clicks on the row layout to
 * startTagExplore through a debouncing listener. reset nulls the three fields but leaves the click
 * listener on the view.
 */
package fm.lvxing.haowan.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

/**
 * 自动生成的ButterKnife代码
 */
public class HaowanEntryAdapter$ExploreTagChildAdapter$ExploreTagChildViewHolder$$ViewInjector<T extends HaowanEntryAdapter.ExploreTagChildAdapter.ExploreTagChildViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing, so the
    // inflated row layout must contain all four ids.
    view = finder.findRequiredView(source, R.id.img1, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.img1, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.tv1, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'mTotal'");
    target.mTotal = finder.castView(view, R.id.tv2, "field 'mTotal'");
    view = finder.findRequiredView(source, R.id.relativeLayout1, "method 'startTagExplore'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.startTagExplore();
        }
      });
  }

  @Override public void reset(T target) {
    target.mImageView = null;
    target.mTitleView = null;
    target.mTotal = null;
  }
}
