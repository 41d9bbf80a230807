/*
 * Hosts a RecyclerView, a pull-to-refresh layout and a bottom loading view taken from an inflated
 * layout, and exposes setters that forward to them. init attaches a scroll listener and setAdapter
 * attaches a data observer, each given this view. The load-more listener and the loading flag are
 * fields those helpers can reach in the package. Pull-to-refresh stays disabled until a refresh
 * listener is set.
 */
package fm.lvxing.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import fm.lvxing.tejia.R;

public class LoadMoreRecyclerView extends FrameLayout {
    private RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    LinearLayout loadingMoreView;

    protected int loadMoreThreshold = 10;
    OnLoadMoreListener loadMoreListener;
    protected boolean loading;
    private RecyclerView.Adapter observedAdapter;
    private RecyclerView.AdapterDataObserver dataObserver;

    public LoadMoreRecyclerView(Context context) {
        super(context);
        init();
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int total, int loadMoreThreshold, int lastPosition);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // In the layout editor nothing is inflated, so every view field stays null there.
        if (isInEditMode())
            return;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating into this view returns this view, so the lookups below search the newly added
        // children.
        View view = inflater.inflate(R.layout.loadmore_recyclerview, this);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        loadingMoreView = (LinearLayout) view.findViewById(R.id.progressbar_bottom);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setEnabled(false);

        // setOnScrollListener keeps a single listener, so a later call to it on the list from
        // getRecyclerView replaces this one.
        recyclerView.setOnScrollListener(new LoadMoreScrollListener(this));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        // Removing the observer from the previous adapter stops that adapter's changes from
        // reaching this view after the swap.
        if (observedAdapter != null && dataObserver != null)
            observedAdapter.unregisterAdapterDataObserver(dataObserver);
        recyclerView.setAdapter(adapter);
        // A new adapter ends any refresh in progress. The adapter must not be null, because
        // registering the observer would throw a NullPointerException.
        swipeRefreshLayout.setRefreshing(false);
        dataObserver = new LoadMoreDataObserver(this);
        adapter.registerAdapterDataObserver(dataObserver);
        observedAdapter = adapter;
    }

    public void setLayoutManager(RecyclerView.LayoutManager lm) {
        recyclerView.setLayoutManager(lm);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        recyclerView.addItemDecoration(itemDecoration);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setLoadingMoreVisibility(int visibility) {
        loadingMoreView.setVisibility(visibility);
    }

    public void setSwipeRefreshLayoutEnable(boolean enable) {
        swipeRefreshLayout.setEnabled(enable);
    }

    public void setRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        // Setting a listener also turns the gesture on; setSwipeRefreshLayoutEnable can turn it
        // off again.
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setOnRefreshListener(listener);
    }

    public void setColorSchemeResources(int... colorResIds) {
        swipeRefreshLayout.setColorSchemeResources(colorResIds);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }
}
