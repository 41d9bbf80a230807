/*
 * Scroll listener that asks ListLayoutView to check whether to load more items on each downward
 * scroll. It dispatches on the RecyclerView's layout manager type so the view can read the last
 * visible position in the way that manager supports.
 */
package fm.lvxing.widget;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

class ListLayoutScrollListener extends RecyclerView.OnScrollListener {
    final ListLayoutView listView;

    ListLayoutScrollListener(ListLayoutView listView) {
        this.listView = listView;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Only downward scrolls (positive dy) can trigger a check; upward or purely horizontal
        // scrolls are ignored.
        if (dy > 0) {
            RecyclerView.LayoutManager layoutManager = recyclerView
                    .getLayoutManager();
            // GridLayoutManager is tested first because it extends LinearLayoutManager, so the
            // linear branch would otherwise catch grids too.
            if (layoutManager instanceof GridLayoutManager) {
                listView.checkLoadMore((GridLayoutManager) layoutManager);
            } else if (layoutManager instanceof LinearLayoutManager) {
                listView.checkLoadMore((LinearLayoutManager) layoutManager);
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                listView.checkLoadMore((StaggeredGridLayoutManager) layoutManager);
            }
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }
}
