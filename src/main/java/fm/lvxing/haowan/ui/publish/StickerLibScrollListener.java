/*
 * Sticker-list scroll listener that shares pendingScrollMode and currentIndex with the category
 * list's listener. A drag sets the mode to 2 and stores the first visible item's sticker position.
 * Idle resets the mode to 0, and each scroll while the mode is 2 applies the pending scroll.
 */
package fm.lvxing.haowan.ui.publish;

import android.support.v7.widget.RecyclerView;

class StickerLibScrollListener extends RecyclerView.OnScrollListener {
    final StickerLibActivity activity;

    StickerLibScrollListener(StickerLibActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (activity.pendingScrollMode == 2) {
            activity.applyPendingScroll();
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // State changes are ignored while the mode is 1, so a drag already under way on the
        // category list is not overridden.
        if (activity.pendingScrollMode == 0 || activity.pendingScrollMode == 2) {
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    activity.pendingScrollMode = 0;
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    activity.pendingScrollMode = 2;
                    activity.currentIndex = activity.stickerAdapter.getStickerPosition(activity.stickerLayoutManager.findFirstVisibleItemPosition());
                    break;
                case RecyclerView.SCROLL_STATE_SETTLING:
                    break;
            }
        }
    }

}
