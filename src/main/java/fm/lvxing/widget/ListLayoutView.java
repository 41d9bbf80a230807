/*
 * Wraps a RecyclerView in a pull-to-refresh layout and overlays a progress bar along the bottom,
 * all built in code, and asks a listener for more items once scrolling nears the end. init creates
 * the views and attaches a scroll listener that is given this view. The checkLoadMore overloads,
 * one per layout manager kind, compare the last visible position with the item count. A request
 * sets loading, shows the bottom bar and calls onLoadMore, and no further request is made until
 * the owner clears the flag with setLoading(false).
 */
package fm.lvxing.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public class ListLayoutView extends RelativeLayout {

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayout loadingLayout;

    private Context context;
    private OnLoadMoreListener loadMoreListener;

    /**
     * Number of items from the end at which a load is requested; protected so subclasses can
     * change it.
     */
    protected int loadMoreThreshold = 10;

    private boolean loadMoreEnabled = false;
    private boolean loading;

    public ListLayoutView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ListLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * The same object also handles the pull gesture, since OnLoadMoreListener extends the refresh
     * listener interface. onLoadMore only fires once a listener is set here and
     * setEnableLoadMore(true) has been called.
     */
    public void setListener(OnLoadMoreListener onLoadMoreListener) {
        loadMoreListener = onLoadMoreListener;
        refreshLayout.setOnRefreshListener(onLoadMoreListener);
    }

    private void init() {
        refreshLayout = new SwipeRefreshLayout(context);
        refreshLayout.setColorSchemeColors(Color.parseColor("#ffff4444"));
        refreshLayout.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

        recyclerView = new RecyclerView(context);

        // The refresh layout holding the list is added first, so the loading bar added later is
        // drawn above the list.
        refreshLayout.addView(recyclerView);
        addView(refreshLayout);

        loadingLayout = new LinearLayout(context);
        loadingLayout.setBackgroundColor(Color.parseColor("#ceffffff"));
        loadingLayout.setGravity(Gravity.CENTER);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The bar spans the full width at the bottom edge. It starts hidden and is shown only by
        // setLoading or by a load request.
        layoutParams.addRule(ALIGN_PARENT_BOTTOM);
        loadingLayout.setLayoutParams(layoutParams);

        ProgressBar progressBar = new ProgressBar(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        progressBar.setLayoutParams(lp);
        progressBar.setIndeterminate(false);
        loadingLayout.addView(progressBar);
        loadingLayout.setVisibility(GONE);

        addView(loadingLayout);

        setupScrollListener();
    }

    public void setColorSchemeColors(int... colorResIds) {
        refreshLayout.setColorSchemeColors(colorResIds);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setRecyclerPadding(int left, int top, int right, int bottom) {
        recyclerView.setPadding(left, top, right, bottom);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        recyclerView.addItemDecoration(itemDecoration);
    }

    /**
     * Places the item at the top edge with offset 0. GridLayoutManager is a LinearLayoutManager,
     * so a grid matches the first two checks; with no layout manager set, nothing happens.
     */
    public void scrollToPosition(int position) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager)
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        if (layoutManager instanceof GridLayoutManager)
            ((GridLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        if (layoutManager instanceof StaggeredGridLayoutManager)
            ((StaggeredGridLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
    }

    /**
     * Only the pull-to-refresh gesture is switched; this container and the list keep their enabled
     * state.
     */
    @Override
    public void setEnabled(boolean enabled) {
        refreshLayout.setEnabled(enabled);
    }

    public void setRefreshing(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }

    /**
     * Colours the list, not this container, so the loading bar keeps its own background.
     */
    @Override
    public void setBackgroundColor(int backgroundColor) {
        recyclerView.setBackgroundColor(backgroundColor);
    }

    /**
     * This is the only method that clears the flag set by a load request. Call it with false when
     * loading ends, or checkLoadMore stays silent.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        loadingLayout.setVisibility(loading ? VISIBLE : GONE);
    }

    public void setEnableLoadMore(boolean enable) {
        loadMoreEnabled = enable;
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener onScrollListener) {
        recyclerView.addOnScrollListener(onScrollListener);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return recyclerView.getLayoutManager();
    }

    private void setupScrollListener() {
        recyclerView.addOnScrollListener(new ListLayoutScrollListener(this));
    }

    /**
     * Example: with 50 items and the last visible at 40, 50 - 40 = 10 <= 10 fires here. The grid
     * check below uses the same test.
     */
    void checkLoadMore(LinearLayoutManager layoutManager) {
        int totalCount = layoutManager.getItemCount();
        // On an empty list the last visible position is RecyclerView.NO_POSITION (-1), so 0 - (-1)
        // = 1 passes the threshold test and a load is requested.
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        if (!loading && loadMoreListener != null && loadMoreEnabled && totalCount - lastPosition <= loadMoreThreshold) {
            loading = true;
            loadingLayout.setVisibility(VISIBLE);
            loadMoreListener.onLoadMore(totalCount, loadMoreThreshold, lastPosition);
        }
    }

    void checkLoadMore(GridLayoutManager layoutManager) {
        int totalCount = layoutManager.getItemCount();
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        if (!loading && loadMoreListener != null && loadMoreEnabled && totalCount - lastPosition <= loadMoreThreshold) {
            loading = true;
            loadingLayout.setVisibility(VISIBLE);
            loadMoreListener.onLoadMore(totalCount, loadMoreThreshold, lastPosition);
        }
    }

    void checkLoadMore(StaggeredGridLayoutManager layoutManager) {
        int totalCount = layoutManager.getItemCount();
        if (!loading && loadMoreListener != null && loadMoreEnabled) {
            // There is one last visible position per span. A load fires when any span is within
            // the threshold, but the listener always gets the last span's position. Example with
            // two spans and 50 items: positions [39, 41] give 11 and 9, so the second span fires
            // and 41 is reported.
            int[] lastPosition = layoutManager.findLastVisibleItemPositions(new int[layoutManager.getSpanCount()]);
            for (int i = 0; i < layoutManager.getSpanCount(); i++) {
                if (totalCount - lastPosition[i] <= loadMoreThreshold) {
                    loading = true;
                    loadingLayout.setVisibility(VISIBLE);
                    loadMoreListener.onLoadMore(totalCount, loadMoreThreshold, lastPosition[layoutManager.getSpanCount() - 1]);
                    return;
                }
            }
        }
    }

    /**
     * One listener handles both the pull-to-refresh callback and load-more requests.
     */
    public interface OnLoadMoreListener extends SwipeRefreshLayout.OnRefreshListener {
        /**
         * @param total total item counts.
         * @param loadMoreThreshold load more threshold.
         * @param lastPosition last visible item position.
         */
        void onLoadMore(int total, int loadMoreThreshold, int lastPosition);
    }
}
