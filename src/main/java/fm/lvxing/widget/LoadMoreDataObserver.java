/*
 * Adapter observer for LoadMoreRecyclerView that ends any in-progress load whenever the adapter
 * reports a change of any kind. Setting loading back to false is what lets LoadMoreScrollListener
 * start the next load, so any data change, even a removal or move, re-arms paging.
 */
package fm.lvxing.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class LoadMoreDataObserver extends RecyclerView.AdapterDataObserver {
    final LoadMoreRecyclerView recyclerView;

    LoadMoreDataObserver(LoadMoreRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
        resetLoadState();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        resetLoadState();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
        resetLoadState();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount);
        resetLoadState();
    }

    @Override
    public void onChanged() {
        super.onChanged();
        resetLoadState();
    }

    /**
     * Clears the loading flag, stops the swipe-refresh spinner and hides the footer view; the
     * view's swipeRefreshLayout and loadingMoreView must be set before the adapter first notifies.
     */
    private void resetLoadState() {
        recyclerView.loading = false;
        recyclerView.swipeRefreshLayout.setRefreshing(false);
        recyclerView.loadingMoreView.setVisibility(View.GONE);
    }
}
