/*
 * Looks up the pager (list_viewpager) and the thumbnail list (list) by id and stores them in the
 * HaowanDetailPhotoHolder. Neither view gets a listener here, and a missing id fails with the
 * quoted description. reset nulls both fields.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;
import fm.lvxing.widget.recyclerviewpager.RecyclerViewPager;

public class HaowanDetailPhotoHolder$$ViewInjector<T extends HaowanDetailPhotoHolder> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_viewpager, "field 'mRecyclerViewPager'");
    target.mRecyclerViewPager = finder.castView(view, R.id.list_viewpager, "field 'mRecyclerViewPager'");
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = finder.castView(view, R.id.list, "field 'mList'");
  }

  @Override
  public void reset(T target) {
    target.mRecyclerViewPager = null;
    target.mList = null;
  }
}
