/*
 * Keeps the thumbnail list in step with the photo pager. Once the pager stops scrolling, the
 * thumbnail list scrolls to the pager's current page and the thumbnail adapter's highlight moves
 * to that page.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.support.v7.widget.RecyclerView;

import fm.lvxing.haowan.ui.adapter.HaowanDetailThumbnailAdapter;
import fm.lvxing.widget.recyclerviewpager.RecyclerViewPager;

class PhotoThumbnailScrollListener extends RecyclerView.OnScrollListener {
        final HaowanDetailPhotoHolder
                                        holder;
        PhotoThumbnailScrollListener( HaowanDetailPhotoHolder holder ) {
            this.holder = holder;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Acting only on IDLE skips every intermediate scroll state. The cast assumes the
            // listener is attached only to a RecyclerViewPager.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                RecyclerViewPager viewPager = (RecyclerViewPager) recyclerView;
                int position = viewPager.getCurrentPosition();
                HaowanDetailThumbnailAdapter adapter = (HaowanDetailThumbnailAdapter) holder.mList.getAdapter();
                holder.mList.smoothScrollToPosition(position);
                int oldPosition = adapter.getSelectedPosition();
                // Paging from 2 to 3 sets selection 3 and redraws only items 2 and 3. Settling
                // back on the same page redraws nothing.
                if ( oldPosition != position ) {
                    adapter.setSelectedPosition(position);
                    adapter.notifyItemChanged(oldPosition);
                    adapter.notifyItemChanged(position);
                }
            }
        }
    }
