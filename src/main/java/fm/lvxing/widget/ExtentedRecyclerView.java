/*
 * Wraps a RecyclerView and a bottom-anchored progress overlay inside a SwipeRefreshLayout, and
 * adds paging near the end of the list. A scroll listener built with this view calls the matching
 * checkLoadMore overload. When the last visible item is within threshold of the item count and the
 * overlay is hidden, that overload shows the overlay and calls OnLoadMoreListener. The overlay's
 * visibility therefore doubles as an in-progress flag: no further onLoadMore fires until something
 * sets it GONE again. setAdapter also registers an AdapterChangeObserver on each adapter and
 * unregisters it from the previous one.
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
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.ImageLoader;

public class ExtentedRecyclerView extends SwipeRefreshLayout {
    private FrameLayout container;
    private RecyclerView recyclerView;
    /**
     * This field is package-visible, so other classes in the package can hide or show the overlay
     * directly.
     */
    LinearLayout loadMoreView;
    private OnLoadMoreListener loadMoreListener;
    /**
     * This is the number of items from the end at which loading more is triggered.
     */
    protected int threshold = 10;
    RecyclerView.OnScrollListener scrollListener = null;
    private boolean loadMoreEnabled = true;
    /**
     * The adapter and observer are kept so that the observer can be unregistered when the adapter
     * is replaced.
     */
    private RecyclerView.Adapter observedAdapter;
    private RecyclerView.AdapterDataObserver adapterObserver;

    public ExtentedRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public ExtentedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public interface OnLoadMoreListener {
        public void onLoadMore(int itemCount, int threshold, int lastVisibleItem);
    }

    public interface ImageLoaderProvider {
        public ImageLoader getImageLoader();
    }

    /**
     * Disabling also hides the overlay, but enabling does not show it.
     */
    public void setEnableLoadMore(boolean val) {
        loadMoreEnabled = val;
        if (!loadMoreEnabled)
            loadMoreView.setVisibility(GONE);
    }

    /**
     * Builds the view tree: this view holds a full-size FrameLayout, which holds the RecyclerView
     * and, on top of it, the bottom-aligned overlay with a progress bar.
     */
    private void init(Context context) {
        setColorSchemeColors(Color.parseColor("#ffff4444"));
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        container = new FrameLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        container.setLayoutParams(params);

        recyclerView = new RecyclerView(context);
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(frameParams);
        container.addView(recyclerView);

        loadMoreView = new LinearLayout(context);
        loadMoreView.setBackgroundColor(Color.parseColor("#ceffffff"));

        loadMoreView.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);

        frameParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        frameParams.gravity = Gravity.BOTTOM;
        loadMoreView.setLayoutParams(frameParams);
        ProgressBar bar = new ProgressBar(context);
        LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        bar.setLayoutParams(barParams);
        bar.setIndeterminate(false);
        loadMoreView.addView(bar);
        container.addView(loadMoreView);

        // The overlay starts GONE so that the first check is able to fire.
        loadMoreView.setVisibility(GONE);
        addView(container);

        initScrollListener();
    }

    private void initScrollListener() {
        recyclerView.addOnScrollListener(new ExtentedRecyclerViewScrollListener(this));
    }

    /**
     * For example, with 50 items, the last visible position at 42 and a threshold of 10, 50 - 42 =
     * 8 ≤ 10, so the overlay is shown and the listener is called once.
     */
    void checkLoadMore(LinearLayoutManager layoutManager) {
        int itemCount = layoutManager.getItemCount();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        if (loadMoreListener != null && loadMoreEnabled && loadMoreView.getVisibility() == GONE
                && itemCount - lastVisibleItem <= threshold) {
            loadMoreView.setVisibility(VISIBLE);
            loadMoreListener.onLoadMore(itemCount, threshold, lastVisibleItem);
        }
    }

    /**
     * The grid check uses the same test as the linear one.
     */
    void checkLoadMore(GridLayoutManager layoutManager) {
        int itemCount = layoutManager.getItemCount();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        if (loadMoreListener != null && loadMoreEnabled && loadMoreView.getVisibility() == GONE
                && itemCount - lastVisibleItem <= threshold) {
            loadMoreView.setVisibility(VISIBLE);
            loadMoreListener.onLoadMore(itemCount, threshold, lastVisibleItem);
        }
    }

    /**
     * This fires when any span's last visible item is within threshold, but it reports the last
     * span's position, which may not be the span that triggered. It checks for "not VISIBLE", so
     * an INVISIBLE overlay also allows a trigger.
     */
    void checkLoadMore(StaggeredGridLayoutManager layoutManager) {
        int itemCount = layoutManager.getItemCount();
        if (loadMoreListener != null && loadMoreEnabled && loadMoreView.getVisibility() != VISIBLE) {
            int[] lastVisibleItems = layoutManager.findLastVisibleItemPositions(new int[layoutManager.getSpanCount()]);
            for (int j = 0; j < layoutManager.getSpanCount(); j++) {
                if (itemCount - lastVisibleItems[j] <= threshold) {
                    loadMoreView.setVisibility(VISIBLE);
                    loadMoreListener.onLoadMore(itemCount, threshold, lastVisibleItems[layoutManager.getSpanCount() - 1]);
                    break;
                }
            }
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setScrollListener(RecyclerView.OnScrollListener listener) {
        scrollListener = listener;
    }

    /**
     * The manager type decides which checkLoadMore overload and which scrollToPosition branch
     * apply.
     */
    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        recyclerView.setLayoutManager(manager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        recyclerView.addItemDecoration(itemDecoration);
    }

    /**
     * Replaces the RecyclerView's layout params with new full-size ones, so these margins are the
     * only ones kept.
     */
    public void setRecyclerMargins(int left, int top, int right, int bottom) {
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        frameParams.setMargins(left, top, right, bottom);
        recyclerView.setLayoutParams(frameParams);
    }

    /**
     * The adapter must not be null, because an observer is registered on it after it is set.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        if (observedAdapter != null) {
            observedAdapter.unregisterAdapterDataObserver(adapterObserver);
            observedAdapter = null;
        }
        recyclerView.setAdapter(adapter);
        adapterObserver = new AdapterChangeObserver(this);
        adapter.registerAdapterDataObserver(adapterObserver);
        observedAdapter = adapter;
    }

    public RecyclerView.Adapter getAdapter() {
        return recyclerView.getAdapter();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Resumes the image loader only for adapters that implement ImageLoaderProvider.
        if (getAdapter() instanceof ImageLoaderProvider) {
            ((ImageLoaderProvider) getAdapter()).getImageLoader().resume();
        }
    }

    /**
     * A GridLayoutManager is also a LinearLayoutManager, so for grids both branches run with the
     * same arguments. Staggered managers are not scrolled here.
     */
    public void scrollToPosition(int pos) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(pos, 0);
        }
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).scrollToPositionWithOffset(pos, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While the list is scrolled away from the top, this view never intercepts, so touches go
        // to the RecyclerView and pull-to-refresh can only start from the top.
        if (recyclerView.computeVerticalScrollOffset() > 0)
            return false;

        return super.onInterceptTouchEvent(ev);
    }

}
