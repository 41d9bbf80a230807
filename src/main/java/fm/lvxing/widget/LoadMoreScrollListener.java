/*
 * Scroll listener that starts a load-more when the list nears its end. It sets the shared loading
 * flag on LoadMoreRecyclerView, shows the footer and calls the load-more listener. No new load is
 * requested until the flag is cleared, which LoadMoreDataObserver does on any adapter change.
 */
package fm.lvxing.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    final LoadMoreRecyclerView recyclerView;

    LoadMoreScrollListener(LoadMoreRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView
                .getLayoutManager();
        int childCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        // The cast requires a LinearLayoutManager or a subclass; any other layout manager throws
        // ClassCastException here.
        int lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();

        // Start loading once the last visible item is close enough to the end and no load is pending.
        if ((totalItemCount - lastVisibleItem <= this.recyclerView.loadMoreThreshold
                || totalItemCount - lastVisibleItem == 0 && totalItemCount > childCount) && !this.recyclerView.loading) {
            // With 20 items, threshold 3 and last visible position 17, 20 - 17 = 3 triggers a
            // load. The flag is set even when no listener is registered, so nothing fires again
            // until it is reset.
            this.recyclerView.loading = true;
            if (this.recyclerView.loadMoreListener != null) {
                this.recyclerView.loadingMoreView.setVisibility(View.VISIBLE);
                this.recyclerView.loadMoreListener.onLoadMore(recyclerView.getAdapter().getItemCount(), this.recyclerView.loadMoreThreshold, lastVisibleItem);
            }
        }
    }
}
