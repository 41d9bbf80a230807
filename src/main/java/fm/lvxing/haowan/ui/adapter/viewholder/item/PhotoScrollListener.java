/*
 * Keeps a thumbnail list in step with a photo pager: once the pager stops, it scrolls the item's
 * thumbnail list to the same index, records that index on the bean and moves the thumbnail
 * adapter's selection there.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.support.v7.widget.RecyclerView;

import fm.lvxing.haowan.model.HaowanPartBean;
import fm.lvxing.haowan.ui.adapter.HaowanListThumbnailAdapter;
import fm.lvxing.widget.recyclerviewpager.RecyclerViewPager;

class PhotoScrollListener extends RecyclerView.OnScrollListener {
  final HaowanListPhotoHolderItem item;
  final HaowanPartBean bean;

  PhotoScrollListener(HaowanListPhotoHolderItem item, HaowanPartBean bean) {
    this.item = item;
    this.bean = bean;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    // Acting only on SCROLL_STATE_IDLE reads the page after the pager has settled instead of on
    // every drag or fling frame.
    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      final int position = ((RecyclerViewPager) recyclerView).getCurrentPosition();
      HaowanListThumbnailAdapter adapter = (HaowanListThumbnailAdapter) item.mList.getAdapter();
      item.mList.smoothScrollToPosition(position);
      bean.setPosition(position);
      int before = adapter.getSelectedPosition();
      // Example: before 2, position 3 sets selection 3, then rebinds thumbnails 2 and 3; setting
      // it first lets both rebinds see the new selection. Equal values skip the refresh.
      if (before != position) {
        adapter.setSelectedPosition(position);
        adapter.notifyItemChanged(before);
        adapter.notifyItemChanged(position);
      }
    }
  }
}
