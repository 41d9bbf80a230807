/*
 * Binds the two horizontal lists of a photo holder item to their views in a given source. inject
 * looks up the pager and the thumbnail list by id and stores them in the target's fields, and
 * reset clears both fields.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;
import fm.lvxing.widget.recyclerviewpager.RecyclerViewPager;

public class HaowanListPhotoHolderItem$$ViewInjector<T extends HaowanListPhotoHolderItem> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message if the id is absent, so the
    // layout must contain both views.
    view = finder.findRequiredView(source, R.id.list_viewpager, "field 'mRecyclerViewPager'");
    target.mRecyclerViewPager = finder.castView(view, R.id.list_viewpager, "field 'mRecyclerViewPager'");
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = finder.castView(view, R.id.list, "field 'mList'");
  }

  @Override public void reset(T target) {
    target.mRecyclerViewPager = null;
    target.mList = null;
  }
}
