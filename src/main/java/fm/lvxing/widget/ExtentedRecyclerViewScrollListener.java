/*
 * Bridges RecyclerView scroll events to the owning ExtentedRecyclerView: relays them to that
 * view's optional scrollListener, pauses the adapter's image loader while scrolling down, resumes
 * it once scrolling settles, and asks the view to check whether to load more. Only downward
 * scrolls (dy > 0) relay onScrolled, pause the loader and run the load-more check.
 */
package fm.lvxing.widget;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * 滚动事件监听
 */
class ExtentedRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    final ExtentedRecyclerView recyclerView;

    ExtentedRecyclerViewScrollListener(ExtentedRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);
        if (dy > 0) {
            if (recyclerView.scrollListener != null) {
                recyclerView.scrollListener.onScrolled(view, dx, dy);
            }
            if (recyclerView.getAdapter() instanceof ExtentedRecyclerView.ImageLoaderProvider) {
                ((ExtentedRecyclerView.ImageLoaderProvider) recyclerView.getAdapter()).getImageLoader().pause();
            }
            RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
            // GridLayoutManager is tested before LinearLayoutManager because it is a subclass of
            // it; swapping the order would send grids to the linear overload.
            if (layoutManager instanceof GridLayoutManager) {
                recyclerView.checkLoadMore((GridLayoutManager) layoutManager);
            } else if (layoutManager instanceof LinearLayoutManager) {
                recyclerView.checkLoadMore((LinearLayoutManager) layoutManager);
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                recyclerView.checkLoadMore((StaggeredGridLayoutManager) layoutManager);
            }
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView view, int newState) {
        super.onScrollStateChanged(view, newState);
        if (recyclerView.scrollListener != null) {
            recyclerView.scrollListener.onScrollStateChanged(view, newState);
        }
        // Resuming happens only at SCROLL_STATE_IDLE, after scrolling in either direction, so a
        // loader paused by a downward scroll stays paused through dragging and settling.
        if (recyclerView.getAdapter() instanceof ExtentedRecyclerView.ImageLoaderProvider) {
            //上下滑动都会执行onScrollStateChanged()
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                ((ExtentedRecyclerView.ImageLoaderProvider) recyclerView.getAdapter()).getImageLoader().resume();
            }
        }
    }
}
