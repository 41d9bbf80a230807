/*
 * Shows a paged, pull-to-refresh list of DailyEntity items fetched fifty at a time. Every fetch
 * goes through loadData, which rebuilds the request parameters from the current offset, re-injects
 * the presenter through a new activity component and asks it for a page. The presenter reports
 * back through the DailyCallback methods, and onDailiesLoaded stores the next offset and appends
 * entries. Refresh and reload clear the adapter and restart at offset zero, while load-more
 * continues from the stored offset; EventBus item events open a user's home page or route a URL.
 */
package fm.lvxing.haowan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import fm.lvxing.domain.entity.DailyEntity;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.di.ActivityTaskFactory;
import fm.lvxing.haowan.listener.DailyCallback;
import fm.lvxing.haowan.presenter.DailyListPresenter;
import fm.lvxing.haowan.ui.adapter.DailyListAdapter;
import fm.lvxing.tejia.R;
import fm.lvxing.util.UrlRouter;
import fm.lvxing.widget.LoadMoreRecyclerView;
import fm.lvxing.widget.LoadingView;
import fm.lvxing.widget.SpaceItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DailyListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, DailyCallback, LoadMoreRecyclerView.OnLoadMoreListener, LoadingView.LoadingListener {
    @InjectView(R.id.loadingview)
    LoadingView mLoadingView;

    @InjectView(R.id.viewflipper)
    ViewFlipper mViewFlipper;

    @InjectView(R.id.list_loadmore_recyclerview)
    LoadMoreRecyclerView mList;

    @InjectView(R.id.toolbar)
    Toolbar mToolbar;

    @InjectView(com.baidu.lib.R.id.title)
    TextView mTitle;

    DailyListPresenter dailyPresenter;

    /**
     * onDailiesLoaded overwrites this with the offset the presenter returns, and refresh and
     * reload reset it to zero.
     */
    private int offset;
    private Intent intent;
    private Map<String, String> params;
    private DailyListAdapter adapter;

    private int itemSpacing;

    /**
     * position is set only by the int constructor and url only by the String one; IN_USER_CENTER
     * reads position and URL reads url.
     */
    public static class DailyListEvent {
        UiAction action;
        String url;
        int position;

        public DailyListEvent(UiAction action, String url) {
            this.action = action;
            this.url = url;
        }

        public DailyListEvent(UiAction action, int position) {
            this.action = action;
            this.position = position;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_recyclerview);
        ButterKnife.inject(this);
        setSupportActionBar(mToolbar);
        mLoadingView.setOnLoadingListener(this);
        mList.setColorSchemeResources(android.R.color.holo_red_light);
        mList.setOnRefreshListener(this);
        mTitle.setText("玩•周刊");
        itemSpacing = getResources().getDimensionPixelSize(R.dimen.item_decoration_2);
        adapter = new DailyListAdapter(this);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(0, itemSpacing, 0, 0, 0);
        itemDecoration.setBackgroundColor(getResources().getColor(R.color.piazza_default_bg));
        mList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mList.addItemDecoration(itemDecoration);
        mList.setAdapter(adapter);
        mList.setOnLoadMoreListener(this);
        loadData(true, false, false);
    }

    private void buildParams() {
        params = new HashMap<>();
        // For example, offset 100 gives {"offset": "100", "pagesize": "50"}; the map is replaced
        // on each call rather than updated.
        params.put("offset", Integer.toString(offset));
        params.put("pagesize", Integer.toString(50));
    }

    @Override
    public void onRefresh() {
        // Clearing and zeroing before loadData makes the request start from the first page.
        adapter.clearEntries();
        offset = 0;
        loadData(false, true, true);
    }

    private void loadData(boolean showLoading, boolean isRefresh, boolean isLoadMore) {
        buildParams();
        // Injection must come before attachView and loadPage because it sets dailyPresenter from a
        // component built with the params just made.
        createActivityComponent(new ActivityTaskFactory(this, params)).inject(this);
        dailyPresenter.attachView(this);
        dailyPresenter.loadPage(showLoading, isRefresh, isLoadMore);
    }

    @OnClick(R.id.btnload)
    void reload() {
        // Also calls retry on the loading view, then fetches again with the loading page shown.
        mLoadingView.retry();
        adapter.clearEntries();
        offset = 0;
        loadData(true, false, false);
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @Override
    public void onDailiesLoaded(List<DailyEntity> periodicals, int offset) {
        this.offset = offset;
        adapter.addEntries(periodicals);
    }

    @Override
    public void setDailiesRefreshing(boolean refreshing) {
        mList.setSwipeRefreshLayoutEnable(refreshing);
    }

    @Override
    public void setLoadingMore(boolean loading) {
        mList.setRefreshing(loading);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showPage(int state) {
        // State 0 leaves the loading view visible and other states hide it before the flipper
        // shows that child; onLoadingTimeout, for example, passes 2.
        if (state != 0)
            mLoadingView.hide();
        mViewFlipper.setDisplayedChild(state);
    }

    public void onEvent(DailyListEvent event) {
        switch (event.action) {
            case IN_USER_CENTER: {
                // The position indexes the adapter's entries, and that entry's user id goes to the
                // home page under the INT extra.
                DailyEntity entity = adapter.getEntry(event.position);
                intent = new Intent(this, PersonalHomePageActivity.class);
                intent.putExtra("INT", entity.getUser().getId());
                startActivity(intent);
                break;
            }
            case URL: {
                UrlRouter.routeUrl(this, event.url, true);
                break;
            }
        }
    }

    @Override
    public void onLoadMore(int lastPosition, int totalPages, int pageSize) {
        // With offset still zero no request is made and the load-more footer is hidden; otherwise
        // the next page is fetched from the stored offset. The callback's arguments are not used.
        if (offset != 0) {
            loadData(false, false, true);
        } else {
            mList.setLoadingMoreVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadingTimeout() {
        showPage(2);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A plain register, so events posted while the activity is stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes the presenter injected by the latest loadData call.
        dailyPresenter.unsubscribe();
    }
}
