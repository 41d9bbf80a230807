/*
 * Watches a RecyclerView's scrolling, reports each vertical scroll step as up or down to an
 * optional callback, and asks the load-more listener for the next page when the last visible item
 * nears the end of the adapter. The constructor fixes the layout kind once, and onScrolled reads
 * positions through that kind. After one load request the listener stays silent until
 * enableLoadMore is called, so callers must re-enable it once their page has arrived.
 */
package fm.lvxing.haowan.listener;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class EndlessScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Reused buffer, created on the first staggered scroll with one slot per span and filled with
     * each span's last visible position.
     */
    private int[] lastPositions;
    private int firstVisibleItem;
    private int layoutType = -1; // 0: Linear, 1: grid, 2: stag-grid
    private View firstChildView;
    private OnLoadMoreListener loadMoreListener;
    /**
     * A load is requested once the item count minus the last visible position is at most this
     * value; subclasses may change it.
     */
    protected int visibleThreshold = 10;
    private LoadMoreCallback scrollDirectionListener;
    /**
     * Latch that is cleared when a load is requested and set again only by enableLoadMore, so
     * repeated scroll events cause one request per page.
     */
    private boolean canLoadMore = true;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface LoadMoreCallback{
        void onScrolledUp();
        void onScrolledDown();
    }

    public EndlessScrollListener(RecyclerView.LayoutManager layoutManager, OnLoadMoreListener loadMoreListener, LoadMoreCallback scrollDirectionListener) {
        this.loadMoreListener = loadMoreListener;
        this.scrollDirectionListener = scrollDirectionListener;
        if (layoutManager instanceof LinearLayoutManager) {
            layoutType = 0;
        } else if (layoutManager instanceof GridLayoutManager) {
            layoutType = 1;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            layoutType = 2;
        } else {
            throw new RuntimeException("Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
        }
    }

    public EndlessScrollListener(RecyclerView.LayoutManager layoutManager, OnLoadMoreListener loadMoreListener) {
       // Without a direction callback, scroll direction is never reported.
       this(layoutManager,loadMoreListener,null);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItemPosition = -1;
        switch (layoutType) {
            case 0:
                lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                firstChildView = ((LinearLayoutManager) layoutManager).getChildAt(0);
                firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                break;
            case 1:
                lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                break;
            case 2:
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                if (lastPositions == null)
                    lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                // The furthest position across all spans counts as the last visible one, so spans
                // ending at 17 and 19 give 19.
                lastVisibleItemPosition = findMaxPosition(lastPositions);
                break;
        }

        if ( scrollDirectionListener != null){
            if ( dy > 0) {
                scrollDirectionListener.onScrolledDown();
            } else if ( dy < 0) {
                scrollDirectionListener.onScrolledUp();
            }
        }

        boolean totalItemCountEqualsWithVisibleItems = totalItemCount - lastVisibleItemPosition == 0;
        boolean totalItemCountGreaterThanVisibleItems = totalItemCount > visibleItemCount;
        boolean breakOneScreen = totalItemCountEqualsWithVisibleItems && totalItemCountGreaterThanVisibleItems;
        // Example with threshold 10: 50 items and last visible position 40 give 10, which
        // triggers, while position 38 gives 12, which does not. An empty list gives 0 - (-1) = 1,
        // so it triggers too.
        boolean arrivedInThreshold = totalItemCount - lastVisibleItemPosition <= visibleThreshold;

        if (arrivedInThreshold || breakOneScreen) {
            if (canLoadMore ){
                canLoadMore = false;
                loadMoreListener.onLoadMore();
            }
        }
    }

    private int findMaxPosition(int[] lastPositions) {

        // Starting at Integer.MIN_VALUE lets any real value replace it, including -1 from a span
        // with nothing visible.
        int max = Integer.MIN_VALUE;
        for (int value : lastPositions){
            max = value > max ? value:max;
        }

        return max;
    }

    /**
     * Re-arms the latch. Until this is called after a page loads, no further onLoadMore fires.
     */
    public void enableLoadMore(){
        canLoadMore = true;
    }

}
