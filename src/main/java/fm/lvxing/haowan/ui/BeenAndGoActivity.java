/*
 * Shows one user's visited or wished-for items as a four-column grid, choosing between the two
 * lists from an intent extra, with city names held by the same adapter and used as a filter. Each
 * load builds a parameter map, re-injects the activity's presenters through a new component made
 * from it, and starts the matching presenter. Results come back through the callback interfaces
 * and are shown by flipping the ViewFlipper between its loading, list and empty children. The
 * offset field is shared paging state: it is reset to 0 whenever the list must be replaced, and
 * advanced from each result. Deleting an item updates the adapter first and then passes the change
 * to a toggle presenter.
 */
package fm.lvxing.haowan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import fm.lvxing.domain.entity.CityNameCollection;
import fm.lvxing.domain.entity.Haowan;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.di.ActivityTaskFactory;
import fm.lvxing.haowan.listener.CityCallback;
import fm.lvxing.haowan.listener.CityNameCallback;
import fm.lvxing.haowan.listener.HaowanPageView;
import fm.lvxing.haowan.listener.HaowanRefreshCallback;
import fm.lvxing.haowan.listener.LoadingCallback;
import fm.lvxing.haowan.presenter.CityNameSubscriber;
import fm.lvxing.haowan.presenter.CitySubscriber;
import fm.lvxing.haowan.presenter.HaowanFeedPresenter;
import fm.lvxing.haowan.presenter.HaowanListPresenter;
import fm.lvxing.haowan.presenter.HwIdRefreshSubscriber;
import fm.lvxing.haowan.presenter.HwIdSubscriber3;
import fm.lvxing.haowan.ui.adapter.BeenAndToAdapter;
import fm.lvxing.tejia.R;
import fm.lvxing.util.StringUtils;
import fm.lvxing.util.UserPrefs;
import fm.lvxing.widget.ExtentedRecyclerView;
import fm.lvxing.widget.LoadingView;

import java.util.HashMap;
import java.util.Map;

public class BeenAndGoActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, CityNameCallback, HaowanRefreshCallback,
        HaowanPageView, LoadingCallback, CityCallback, BeenAndToAdapter.OnCityActionListener, ExtentedRecyclerView.OnLoadMoreListener, LoadingView.LoadingListener {

    /**
     * Page size sent with every item request; the position in each result, not this value, moves
     * offset.
     */
    private final int pageSize = 20;
    @InjectView(R.id.tv1)
    TextView mTitleView;
    @InjectView(R.id.extentedRecyclerView)
    ExtentedRecyclerView mListView;
    @InjectView(R.id.loadingview)
    LoadingView mLoadingView;
    @InjectView(R.id.viewflipper)
    ViewFlipper mViewFlipper;
    @InjectView(R.id.public_default_empty_image)
    ImageView mEmptyLogo;
    @InjectView(R.id.public_default_empty_txt)
    TextView mEmptyTxt;
    BeenAndToAdapter adapter;
    CitySubscriber wishCityPresenter;
    CityNameSubscriber visitedCityPresenter;
    HaowanFeedPresenter wishHaowanPresenter;
    HaowanListPresenter visitedHaowanPresenter;
    HwIdSubscriber3 visitedTogglePresenter;
    HwIdRefreshSubscriber wishTogglePresenter;
    /**
     * 0 shows visited items and 1 wished-for items; it is fixed in onCreate and picks the loader
     * and presenter for every later action.
     */
    int listType = 0;
    /**
     * Position for the next item request; 0 means the first page of a query, whose result replaces
     * the list instead of extending it.
     */
    int offset;
    private int userId;
    /**
     * City chosen in the adapter; null, empty or "全部" sends no location parameter.
     */
    private String locationFilter;
    /**
     * Created along with the activity on the main thread, so delayed refresh tasks run there.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_been_and_go);
        ButterKnife.inject(this);

        Intent intent = getIntent();
        // listType becomes 1 only when the extra is present and equals 1; a missing extra or any
        // other value keeps the visited list.
        if (intent.hasExtra("BEEN_AND_TOGO") &&
                intent.getIntExtra("BEEN_AND_TOGO", 1) == 1) {
            listType = 1;
        }
        // Id of the user whose list is shown, falling back to the id in UserPrefs; the adapter's
        // last argument and both titles compare it with that stored id to tell an own list from
        // someone else's.
        if (intent.hasExtra("INT")) {
            userId = intent.getIntExtra("INT", UserPrefs.getUserId(this));
        } else {
            userId = UserPrefs.getUserId(this);
        }
        adapter = new BeenAndToAdapter(this, getScreenWidth(), listType == 0 ? 0 : 1,
                userId == UserPrefs.getUserId(this));
        adapter.setListener(this);

        // Four spans per row; the span lookup and the decoration are both built with the activity.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setSpanSizeLookup(new BeenAndGoSpanSizeLookup(this));
        mListView.setLayoutManager(gridLayoutManager);
        mListView.addItemDecoration(new BeenAndGoItemDecoration(this));
        mListView.setAdapter(adapter);
        mListView.setOnRefreshListener(this);
        mListView.setOnLoadMoreListener(this);
        mLoadingView.setOnLoadingListener(this);
        if (listType == 0) {
            loadVisitedCities();
            loadVisitedHaowans();
            mTitleView.setText(String.format("%s去过", (userId == UserPrefs.getUserId(this) ? "我" : "TA")));
        } else {
            loadWishCities();
            loadWishHaowans();
            mTitleView.setText(String.format("%s想去", (userId == UserPrefs.getUserId(this) ? "我" : "TA")));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each presenter is stopped only when set, since the fields stay null until the first
        // injection.
        if (visitedCityPresenter != null) {
            visitedCityPresenter.finish();
        }
        if (wishCityPresenter != null) {
            wishCityPresenter.cancelRequest();
        }
        if (visitedHaowanPresenter != null) {
            visitedHaowanPresenter.unsubscribe();
        }
        if (wishHaowanPresenter != null) {
            wishHaowanPresenter.unsubscribe();
        }
        if (visitedTogglePresenter != null) {
            visitedTogglePresenter.cancel();
        }
        if (wishTogglePresenter != null) {
            wishTogglePresenter.cancel();
        }
    }

    public void loadVisitedCities() {
        // Every load builds its own map and a new component, so the presenter injected here gets
        // only this user's id.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", Integer.toString(userId));
        createActivityComponent(new ActivityTaskFactory(this, params)).inject(this);
        visitedCityPresenter.setView(this);
        visitedCityPresenter.start();
    }

    public void loadWishCities() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", Integer.toString(userId));
        createActivityComponent(new ActivityTaskFactory(this, params)).inject(this);
        wishCityPresenter.attachView(this);
        wishCityPresenter.execute();
    }

    public void loadVisitedHaowans() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", Integer.toString(userId));
        // Location is left out for the "全部" choice and for no choice, so the request is
        // unfiltered.
        if (! StringUtils.isEmpty(locationFilter) && ! locationFilter.equals("全部")) {
            params.put("location", locationFilter);
        }
        // Example: the first call sends offset 0 and pagesize 20; if that result reports position
        // 20, the next load-more call sends offset 20.
        params.put("offset", Integer.toString(offset));
        params.put("pagesize", Integer.toString(pageSize));
        params.put("geo", UserPrefs.getGeoLastLocation(this));
        createActivityComponent(new ActivityTaskFactory(this, params)).inject(this);
        visitedHaowanPresenter.setView(this);
        visitedHaowanPresenter.execute();
    }

    public void loadWishHaowans() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", Integer.toString(userId));
        if (! StringUtils.isEmpty(locationFilter) && ! locationFilter.equals("全部")) {
            params.put("location", locationFilter);
        }
        params.put("offset", Integer.toString(offset));
        params.put("pagesize", Integer.toString(pageSize));
        params.put("geo", UserPrefs.getGeoLastLocation(this));
        createActivityComponent(new ActivityTaskFactory(this, params)).inject(this);
        wishHaowanPresenter.setView(this);
        wishHaowanPresenter.execute();
    }

    /**
     * The boolean comes from the adapter's removal and is passed on unchanged as the refresh
     * argument.
     */
    private void updateVisitedState(int hwId, boolean visitedState) {
        Map<String, String> params = new HashMap<>();
        params.put("hw_id", Integer.toString(hwId));

        createActivityComponent(new ActivityTaskFactory(this, params))
                .inject(this);
        visitedTogglePresenter.setView(this);
        visitedTogglePresenter.executeWithRefresh(visitedState);
    }

    private void updateWishState(int hwId, boolean wishState) {
        Map<String, String> params = new HashMap<>();
        params.put("hw_id", Integer.toString(hwId));

        createActivityComponent(new ActivityTaskFactory(this, params))
                .inject(this);
        wishTogglePresenter.setView(this);
        wishTogglePresenter.executeWithRefresh(wishState);
    }

    /**
     * Any page above 0 hides the loading view first; page 0 leaves it running, which reLoad relies
     * on.
     */
    @Override
    public void showPage(int page) {
        if(page > 0) {
            mLoadingView.hide();
        }
        mViewFlipper.setDisplayedChild(page);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * Both city callbacks do the same: replace the adapter's cities and scroll back to the first
     * position.
     */
    @Override
    public void onCityNamesLoaded(CityNameCollection cities) {
        adapter.setCities(cities);
        mListView.scrollToPosition(0);
    }

    @Override
    public void onCityNameCollectionLoaded(CityNameCollection cities) {
        adapter.setCities(cities);
        mListView.scrollToPosition(0);
    }

    @Override
    public void onHaowanListLoaded(PagingListResult<Haowan> result) {
        // Only an empty first page shows the empty page; an empty later page still goes to the
        // adapter.
        if (result.getList().size() == 0 && offset == 0) {
            showEmptyListPage();
            return;
        }
        // The second argument is true only for the first page of a query. Trace: offset 0, 20
        // items, position 20 gives a rebuilt list, offset 20 and load-more on; a later result with
        // position 0 turns load-more off.
        adapter.addHaowans(result.getList(), offset == 0);
        offset = result.getPos();
        mListView.setEnableLoadMore(offset > 0);
        showPage(1);
    }

    @Override
    public void onPageLoaded(PagingListResult<Haowan> result) {
        // Same handling as onHaowanListLoaded; both list types share this logic.
        if (result.getList().size() == 0 && offset == 0) {
            showEmptyListPage();
            return;
        }
        adapter.addHaowans(result.getList(), offset == 0);
        offset = result.getPos();
        mListView.setEnableLoadMore(offset > 0);
        showPage(1);
    }

    @Override
    public void showEmptyView() {
        showPage(2);
    }

    @Override
    public void onCityClicked(String city) {
        locationFilter = city;
        adapter.selectCity(city);

        // Resetting offset makes the next result replace the list instead of appending to it.
        offset = 0;
        if (listType == 0) {
            loadVisitedHaowans();
        } else {
            loadWishHaowans();
        }
    }

    @Override
    public void onItemDeleteClicked(int hwId) {
        // The item leaves the adapter before the state change is sent, and the flag returned by
        // the removal sets the presenter's refresh behaviour.
        boolean wishState = adapter.removeHaowan(hwId);


        if (listType == 0) {
            updateVisitedState(hwId, wishState);
        } else {
            updateWishState(hwId, wishState);
        }
    }

    @Override
    public void onCoverClicked(int hwId) {
        Intent intent = new Intent(this, HaowanDetailActivity.class);
        intent.putExtra("INT", hwId);
        startActivity(intent);
    }

    @Override
    public void onLocationClicked(String location, int poi) {
        Intent intent = new Intent(this, LocationActivity.class);
        intent.putExtra("location", location);
        intent.putExtra("poi",poi);
        // Started for a result with request code 200.
        startActivityForResult(intent, 200);
    }

    @Override
    public void onAuthorClicked(int userId) {
        Intent intent = new Intent(this, PersonalHomePageActivity.class);
        intent.putExtra("INT", userId);
        startActivity(intent);
    }

    /**
     * The list is enabled only during a swipe; onSwipeEnd also stops the refresh indicator.
     */
    @Override
    public void onSwipeStart() {
        mListView.setEnabled(true);
    }

    @Override
    public void onSwipeEnd() {
        mListView.setRefreshing(false);
        mListView.setEnabled(false);
    }

    @OnClick(R.id.img1)
    void doBack() {
        finish();
    }

    @OnClick(R.id.btnload)
    void reLoad() {
        // Restarts the loading view and flips back to child 0 before reloading cities and items
        // with the current offset and filter.
        mLoadingView.retry();
        mViewFlipper.setDisplayedChild(0);
        if (listType == 0) {
            loadVisitedCities();
            loadVisitedHaowans();
        } else {
            loadWishCities();
            loadWishHaowans();
        }
    }

    /**
     * The callback arguments are ignored; the next page comes from the offset field set by the
     * last result.
     */
    @Override
    public void onLoadMore(int currentPage, int totalItemsCount, int lastItemPosition) {
        if (listType == 0) {
            loadVisitedHaowans();
        } else {
            loadWishHaowans();
        }
    }

    @Override
    public void onRefresh() {
        // Refresh work is posted to the handler 1300 ms later instead of running at once.
        handler.postDelayed(new BeenAndGoUpdateTask(this), 1300);
    }

    @Override
    public void onLoadingTimeout() {
        showPage(2);
    }

    // After an item was removed: when the list is now empty, drop the city filter and reload, or close if unfiltered.
    @Override
    public void setLoading(boolean canBreak) {
        // The broadcast goes out on every call, also when canBreak is false.
        sendBroadcast(new Intent("DELETE_BEEN_OR_TOGO"));
        if (canBreak) {
            if (!StringUtils.isEmpty(locationFilter) && ! locationFilter.equals("全部")) {
                // Clearing the filter and offset makes the reload fetch the first unfiltered page
                // and replace the list.
                locationFilter = null;
                adapter.selectCity("全部");
                offset = 0;
                if (listType == 0) {
                    loadVisitedHaowans();
                } else {
                    loadWishHaowans();
                }
            } else {
                finish();
            }
        }
    }

    /**
     * Picks the empty-page text by list type and by whether the shown user is the one stored in
     * UserPrefs.
     */
    public void showEmptyListPage() {
        if (listType == 0) {
            if (userId == UserPrefs.getUserId(this)) {
                mEmptyTxt.setText("你点过去过的地方，都会展现在这里");
            }
            else {
                mEmptyTxt.setText("TA还没有去过的地方");
            }
        } else {
            if (userId == UserPrefs.getUserId(this)) {
                mEmptyTxt.setText("你点过想去的地方，都会收藏在这里");
            }
            else {
                mEmptyTxt.setText("TA还没有想去的地方");
            }
        }
        // Child 3 is the empty page carrying the text set above. Child 2 is used by showEmptyView
        // and onLoadingTimeout.
        showPage(3);
    }
}
