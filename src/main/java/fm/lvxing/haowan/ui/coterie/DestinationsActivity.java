/*
 * Loads destination data for the stored current location and geo through DataCollectionPresenter
 * and shows it in a four-column grid with spacing and span rules. A ViewFlipper switches pages: 0
 * while loading, 1 once data arrives, 2 when LoadingView times out; btnload goes back to 0 and
 * loads again. Search and item taps start activities with request code 200. Result code 1020 from
 * any started activity is passed on to this screen's caller and finishes it.
 */
package fm.lvxing.haowan.ui.coterie;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import fm.lvxing.domain.entity.DataCollectionEntity;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.di.ActivityTaskFactory;
import fm.lvxing.haowan.listener.DataCallback;
import fm.lvxing.haowan.presenter.DataCollectionPresenter;
import fm.lvxing.haowan.ui.adapter.DestinationsAdapter;
import fm.lvxing.tejia.R;
import fm.lvxing.util.CommonUtils;
import fm.lvxing.util.UrlRouter;
import fm.lvxing.util.UserPrefs;
import fm.lvxing.widget.LoadingView;

import java.util.HashMap;
import java.util.Map;

public class DestinationsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, TextView.OnEditorActionListener,
        DataCallback, DestinationsAdapter.ItemActionListener, LoadingView.LoadingListener {
    @InjectView(R.id.viewflipper)
    ViewFlipper mViewFlipper;
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.swipe)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @InjectView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @InjectView(R.id.loadingview)
    LoadingView mLoadingView;
    DestinationsAdapter adapter;
    /**
     * Replaced on each loadDestinations; the previous instance is unsubscribed before injection
     * swaps it.
     */
    DataCollectionPresenter destinationPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_destinations);
        ButterKnife.inject(this);
        setupToolbar();
        mSwipeRefreshLayout.setColorSchemeColors(Color.parseColor("#ffff4444"));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // Spacing of 6 dp between items and 16 dp around headers, converted to pixels for the
        // decoration.
        int itemSpacing = CommonUtils.dipToPxInt(this, 6.0F);
        int headerSpacing = CommonUtils.dipToPxInt(this, 16.0F);
        mRecyclerView.addItemDecoration(new GridItemSpacingDecoration(this, gridLayoutManager,
                itemSpacing, headerSpacing));
        // The span lookup gets the same manager as the decoration, so both see one four-column
        // grid.
        gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(
                this, gridLayoutManager));
        adapter = new DestinationsAdapter(this);
        adapter.setItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mLoadingView.setOnLoadingListener(this);
        loadDestinations();
        getAnalyticsTracker().trackPage("locations/home");
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        ActionBar ab = getSupportActionBar();
        // The title is hidden and the up arrow uses ic_back; onOptionsItemSelected finishes on
        // that arrow.
        ab.setDisplayShowTitleEnabled(false);
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeAsUpIndicator(R.drawable.ic_back);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any request still running when the activity is destroyed.
        if (destinationPresenter != null) destinationPresenter.unsubscribe();
    }

    @OnClick({R.id.title_search, R.id.title_search2})
    void search() {
        Intent intent = new Intent(this, SearchDestinationActivity.class);
        startActivityForResult(intent, 200);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Consumes every editor action without further work.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // Returns true for every item, handled or not.
        return true;
    }

    @Override
    public void onItemClick(int id) {
        Intent intent = new Intent(this, InterestGroupDetailActivity.class);
        intent.putExtra("INT", id);
        // Opened for result with request 200 like search, so a 1020 result from it also closes
        // this screen.
        startActivityForResult(intent, 200);
    }

    @Override
    public void onRefresh() {
        loadDestinations();
    }

    private void loadDestinations() {
        String curlocation = UserPrefs.getLocation(this);
        Map<String, String> map = new HashMap<>();
        map.put("location", curlocation);
        map.put("geo_type", "baidu");
        map.put("geo", UserPrefs.getGeo(this));
        // Unsubscribing first keeps a request from an earlier refresh from delivering into this
        // view after the new one starts.
        if (destinationPresenter != null) destinationPresenter.unsubscribe();
        // The factory carries the location, geo_type and geo parameters; inject assigns
        // destinationPresenter.
        createComponent(new ActivityTaskFactory(this, map)).inject(this);
        destinationPresenter.attachView(this);
        destinationPresenter.execute();
    }

    @Override
    public void onDataLoaded(DataCollectionEntity dataCollection) {
        adapter.setData(dataCollection);
        // Clears the swipe spinner and moves the flipper from loading to the content page.
        mSwipeRefreshLayout.setRefreshing(false);
        showPage(1);
    }

    @Override
    public void showPage(int page) {
        mViewFlipper.setDisplayedChild(page);
        // Page 0 keeps LoadingView showing; pages 1 and 2 hide it.
        if (page > 0) {
            mLoadingView.hide();
        }
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void onLoadingTimeout() {
        // A timeout moves to the error page holding btnload.
        showPage(2);
        mLoadingView.hide();
    }

    @OnClick(R.id.btnload)
    void reload() {
        // Shows page 0, restarts the LoadingView, then requests again, so a new timeout can fire
        // if this load also stalls.
        showPage(0);
        mLoadingView.retry();
        loadDestinations();
    }

    @Override
    public void onSectionExpanded(int sectionFirstPosition) {
        GridLayoutManager lm = (GridLayoutManager) mRecyclerView.getLayoutManager();
        // Offset 0 puts the section's first item at the top of the grid.
        lm.scrollToPositionWithOffset(sectionFirstPosition, 0);
    }

    @Override
    public void onAdClick(String url) {
        UrlRouter.routeUrl(this, url, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 1020 is handled, whatever the request code. For example, 1020 sets 1020
        // as this activity's result and finishes it.
        switch (resultCode) {
            case 1020:
                setResult(resultCode);
                finish();
                break;
        }
    }
}
