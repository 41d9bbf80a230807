/*
 * Category-list scroll listener paired with the sticker list's one through pendingScrollMode and
 * currentIndex. A drag sets the mode to 1 and stores the first visible category position. Idle
 * resets the mode to 0, and each scroll while the mode is 1 applies the pending scroll.
 */
package fm.lvxing.haowan.ui.publish;

import android.support.v7.widget.RecyclerView;

class StickerLibSecondScrollListener extends RecyclerView.OnScrollListener {
    final StickerLibActivity activity;

    StickerLibSecondScrollListener(StickerLibActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Ignored while the mode is 2, so an ongoing sticker-list drag keeps control.
        if (activity.pendingScrollMode == 0 || activity.pendingScrollMode == 1) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    activity.pendingScrollMode = 0;
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    activity.pendingScrollMode = 1;
                    // The category position is stored directly, with no adapter mapping as on the
                    // sticker side.
                    activity.currentIndex = activity.categoryLayoutManager.findFirstVisibleItemPosition();
                    break;
                case RecyclerView.SCROLL_STATE_SETTLING:
                    break;
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (activity.pendingScrollMode == 1) {
            activity.applyPendingScroll();
        }
    }
}
