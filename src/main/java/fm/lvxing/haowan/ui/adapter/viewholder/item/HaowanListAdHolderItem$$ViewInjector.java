/*
 * Implements ButterKnife's Injector for HaowanListAdHolderItem: inject finds the required
 * list_viewpager view in source and casts it into mRViewPager, and reset sets that field back to
 * null.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;
import fm.lvxing.widget.recyclerviewpager.RecyclerViewPager;

public class HaowanListAdHolderItem$$ViewInjector<T extends HaowanListAdHolderItem> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_viewpager, "field 'mRViewPager'");
    target.mRViewPager = finder.castView(view, R.id.list_viewpager, "field 'mRViewPager'");
  }

  @Override public void reset(T target) {
    target.mRViewPager = null;
  }
}
