/*
 * Shows one paged list, chosen by the serialized "PAGE" extra: recommended users, nearby places or
 * nearby users. Each load builds a params map, hands it to a freshly built request component
 * through sendRequest, then attaches and starts the loader for that page; loaded lists come back
 * through the onXLoaded callbacks, which append to the shared adapter. The offset field holds the
 * paging state: zero means a fresh first page that clears the adapter, while load-more takes the
 * next offset from the active loader. Row taps arrive as EntityEvent posts on EventBus, which this
 * activity is subscribed to only between onStart and onStop.
 */
package fm.lvxing.haowan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import fm.lvxing.domain.entity.NearAddrEntity;
import fm.lvxing.domain.entity.NearUserEntity;
import fm.lvxing.domain.entity.User;
import fm.lvxing.domain.entity.UserRecommendEntity;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.EditAction;
import fm.lvxing.haowan.R;
import fm.lvxing.haowan.internal.di.components.RequestBuilder;
import fm.lvxing.haowan.internal.di.components.RequestHandler;
import fm.lvxing.haowan.internal.di.modules.ListRequest;
import fm.lvxing.haowan.loader.HaowanLoader;
import fm.lvxing.haowan.loader.NearAddrLoader;
import fm.lvxing.haowan.loader.NearUserLoader;
import fm.lvxing.haowan.loader.NearbyLoader;
import fm.lvxing.haowan.loader.UserRecommendLoader;
import fm.lvxing.haowan.listener.OnLoadListener;
import fm.lvxing.haowan.ui.adapter.EntityAdapter;
import fm.lvxing.utils.AppUtils;
import fm.lvxing.widget.LoadMoreListener;
import fm.lvxing.widget.LoadMoreRecyclerView;
import fm.lvxing.widget.LoadingListener;
import fm.lvxing.widget.LoadingView;
import fm.lvxing.widget.SpacingDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EntityExhibitionActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemSelectedListener,
        OnLoadListener, LoadMoreListener, LoadingListener {

    @InjectView(R.id.listView)
    LoadMoreRecyclerView mList;

    @InjectView(R.id.sort)
    Spinner mSort;

    @InjectView(R.id.tv_toobar_title)
    TextView mTitle;

    @InjectView(R.id.view_flipper)
    ViewFlipper mViewFlipper;

    @InjectView(R.id.progress)
    LoadingView mLoadingView;

    @InjectView(R.id.toolbar)
    Toolbar mToolbar;

    private EntityAdapter adapter;
    private Intent intent;

    /**
     * Decides the title, the params and the loader used by every switch in this class; it is set
     * once in onCreate.
     */
    private EditAction page;

    /**
     * Copied from the latest FOLLOW_USERS event just before reloadTask is scheduled.
     */
    int followId;
    boolean followFlag;
    /**
     * Offset of the page being requested; reload, refresh and a sort change reset it to 0, and
     * load-more sets it from the loader's next offset.
     */
    int offset = 0;
    private Handler handler = new Handler();

    Runnable reloadTask = new ReloadTask(this);
    /**
     * Sort keys sent as "sort" for the nearby-places page, indexed by spinner position: 0 is
     * "distance" and 1 is "hot".
     */
    private ArrayList<String> sortOptions = new ArrayList<>();

    private String sortKey;
    private String[] sortLabels;

    UserRecommendLoader userRecommendLoader;
    NearAddrLoader nearAddrLoader;
    NearUserLoader nearUserLoader;
    HaowanLoader haowanLoader;
    NearbyLoader nearbyLoader;

    /**
     * Rebuilt by buildParams on every load and passed to that load's ListRequest.
     */
    Map<String, String> params;
    private RequestHandler requestHandler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entity_exhibition);
        ButterKnife.inject(this);

        // Read before the adapter is built, because EntityAdapter takes the page as well.
        page = (EditAction) getIntent().getSerializableExtra("PAGE");

        setSupportActionBar(mToolbar);
        mLoadingView.setOnLoadingListener(this);
        mList.setColorSchemeResources(android.R.color.holo_red_light);
        mList.setOnRefreshListener(this);

        sortLabels = getResources().getStringArray(R.array.nearby_sort_options);
        sortOptions.clear();
        sortOptions.add("distance");
        sortOptions.add("hot");
        // The first option is the starting sort, so the nearby-places page first loads by
        // distance.
        sortKey = sortOptions.get(0);

        int spacing = getResources().getDimensionPixelSize(R.dimen.topic_recycler_view_spacing);
        adapter = new EntityAdapter(this, page);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        SpacingDecoration spacingDecoration = new SpacingDecoration(0, spacing, 0, 0, 0);
        spacingDecoration.setDividerColor(getResources().getColor(R.color.topic_recycler_view_divider));
        mList.setLayoutManager(layoutManager);
        mList.addItemDecoration(spacingDecoration);
        mList.setAdapter(adapter);
        mList.setOnLoadMoreListener(this);

        // Each page starts its first load with activeRequest true; success and error listeners are
        // registered here only for the recommend and nearby-users pages.
        switch (page) {
            case USER_RECOMMEND:
                mTitle.setText("大玩咖");
                loadUserRecommend(offset, true, false, false);
                setOnSuccessListener(new UserRecommendSuccessListener(this));
                setOnErrorListener(new UserRecommendErrorListener(this));
                break;
            case NEAR_ADDR:
                getTracker().trackPage("haowan/nearby/locations");
                mTitle.setText("附近地点");
                mSort.setVisibility(View.VISIBLE);
                ArrayAdapter<CharSequence> spinnerAdapter = ArrayAdapter.createFromResource(this,
                        R.array.nearby_sort_options, R.layout.spinner_text_white);
                spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                mSort.setAdapter(spinnerAdapter);
                // If the spinner reports its initial position 0, "distance" already equals
                // sortKey, so onItemSelected starts no second load.
                mSort.setOnItemSelectedListener(this);
                loadNearAddr(offset, true, false, false);
                break;
            case NEAR_USER:
                getTracker().trackPage("haowan/nearby/users");
                mTitle.setText("附近的人");
                loadNearUser(offset, true, false, false);
                setOnSuccessListener(new NearUserSuccessListener(this));
                setOnErrorListener(new NearUserErrorListener(this));
                break;
        }
    }

    /**
     * Clears the adapter only for offset 0, so later pages append through onUserRecommendLoaded.
     * The request component is built from the new params before the loader is attached and
     * started.
     */
    void loadUserRecommend(final int offset, boolean activeRequest, boolean noCache, boolean refresh) {
        if (offset == 0) {
            adapter.clear();
        }
        buildParams(offset, null);

        ListRequest request = new ListRequest(this, params);
        sendRequest(request);

        userRecommendLoader.attach(this);
        userRecommendLoader.load(activeRequest, noCache, refresh);
    }

    /**
     * Same flow as loadUserRecommend, but the current sortKey goes into the params.
     */
    private void loadNearAddr(final int offset, boolean activeRequest, boolean noCache, boolean refresh) {
        if (offset == 0) {
            adapter.clear();
        }
        buildParams(offset, sortKey);

        ListRequest request = new ListRequest(this, params);
        sendRequest(request);

        nearAddrLoader.attach(this);
        nearAddrLoader.load(activeRequest, noCache, refresh);
    }

    /**
     * Same flow as loadUserRecommend, using the nearby-users loader and no sort key.
     */
    final void loadNearUser(final int offset, boolean activeRequest, boolean noCache, boolean refresh) {
        if (offset == 0) {
            adapter.clear();
        }
        buildParams(offset, null);

        ListRequest request = new ListRequest(this, params);
        sendRequest(request);

        nearUserLoader.attach(this);
        nearUserLoader.load(activeRequest, noCache, refresh);
    }

    /**
     * Replaces params with a new map on each call, so no value from an earlier page or sort
     * carries over. Example: NEAR_ADDR at offset 20 with sortKey "hot" gives offset "20", pagesize
     * "20", the device geo string, geo_type "baidu" and sort "hot".
     */
    private void buildParams(int offset, String sortKey) {
        params = new HashMap<>();
        switch (page) {
            case USER_RECOMMEND:
                params.put("offset", Integer.toString(offset));
                // Recommended users come 50 per page; both nearby pages ask for 20.
                params.put("pagesize", Integer.toString(50));
                break;
            case NEAR_ADDR:
                params.put("offset", Integer.toString(offset));
                params.put("pagesize", Integer.toString(20));
                params.put("geo", AppUtils.getGeo(this));
                params.put("geo_type", "baidu");
                params.put("sort", sortKey);
                break;
            case NEAR_USER:
                params.put("offset", Integer.toString(offset));
                params.put("pagesize", Integer.toString(20));
                params.put("geo", AppUtils.getGeo(this));
                params.put("geo_type", "baidu");
                break;
        }
    }

    @OnClick(R.id.reload)
    void reload() {
        offset = 0;
        mLoadingView.startLoading();
        switch (page) {
            case USER_RECOMMEND:
                loadUserRecommend(offset, true, false, false);
                break;
            case NEAR_ADDR:
                loadNearAddr(offset, true, false, false);
                break;
            case NEAR_USER:
                loadNearUser(offset, true, false, false);
                break;
        }
    }

    @Override
    public void onUserRecommendLoaded(List<UserRecommendEntity> datas) {
        adapter.addUserRecommends(datas);
    }

    @Override
    public void onNearAddrLoaded(List<NearAddrEntity> datas) {
        adapter.addNearAddrs(datas);
    }

    @Override
    public void onNearUserLoaded(List<NearUserEntity> datas) {
        adapter.addNearUsers(datas);
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        mList.setSwipeRefreshLayoutEnable(enabled);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        mList.setRefreshing(refreshing);
    }

    @Override
    public void showError(String error) {
        showToast(error);
    }

    /**
     * Index 0 leaves the loading view running; any other index stops it first. Index 2 is the
     * child that onLoadingTimeout asks for.
     */
    @Override
    public void showPage(int index) {
        if (index != 0) {
            mLoadingView.stopLoading();
        }
        mViewFlipper.setDisplayedChild(index);
    }

    /**
     * Pull-to-refresh starts again at offset 0 with activeRequest false and both noCache and
     * refresh true, whereas reload sends activeRequest true.
     */
    @Override
    public void onRefresh() {
        offset = 0;
        switch (page) {
            case USER_RECOMMEND:
                loadUserRecommend(offset, false, true, true);
                break;
            case NEAR_ADDR:
                loadNearAddr(offset, false, true, true);
                break;
            case NEAR_USER:
                loadNearUser(offset, false, true, true);
                break;
        }
    }

    @OnClick(R.id.back)
    void back() {
        this.finish();
    }

    /**
     * A new component is built and injected on every load, carrying that load's ListRequest and so
     * the params just built.
     */
    private void sendRequest(ListRequest listRequest) {
        requestHandler = RequestBuilder.builder().appComponent(getAppComponent()).listRequest(listRequest).build();
        requestHandler.inject(this);
    }

    /**
     * EventBus calls this for EntityEvent posts while the activity is registered, between onStart
     * and onStop.
     */
    public void onEvent(EntityEvent event) {
        switch (event.type) {
            case IN_USER_CENTER:
                // If the adapter has no user for the event id, nothing is opened.
                User user = adapter.getUser(event.id);
                if (user != null) {
                    intent = new Intent(this, HaowanUserCenterActivity.class);
                    intent.putExtra("userId", user.getId());
                    startActivity(intent);
                }
                break;
            case IN_DETAILS:
                intent = new Intent(this, HaowanDetailActivity.class);
                intent.putExtra("id", event.id);
                startActivity(intent);
                break;
            case FOLLOW_USERS:
                if (AppUtils.isLoggedIn(this)) {
                    // Only the values from the latest tap are kept, because each tap overwrites
                    // these fields before the task is rescheduled.
                    followId = event.id;
                    followFlag = event.flag;
                    // repeated taps within a second only run the task once
                    handler.removeCallbacks(reloadTask);
                    handler.postDelayed(reloadTask, 1000);
                } else {
                    // A logged-out user is sent to log in, and nothing is stored or scheduled.
                    requireLogin(new LoginRedirect(this));
                }
                break;
            case IN_LOCATION:
                // The event id is used to find the place in the adapter, and only that place's
                // location is passed on.
                intent = new Intent(this, HaowanLocationActivity.class);
                intent.putExtra("location", adapter.getNearAddr(event.id).getLocation());
                startActivity(intent);
        }
    }

    @Override
    public void onLoadMore(int visible, int first, int total) {
        switch (page) {
            case USER_RECOMMEND:
                offset = userRecommendLoader.getNextOffset();
                break;
            case NEAR_ADDR:
                offset = nearAddrLoader.getNextOffset();
                break;
            case NEAR_USER:
                offset = nearUserLoader.getNextOffset();
                break;
        }
        if (offset != 0) {
            switch (page) {
                case USER_RECOMMEND:
                    loadUserRecommend(offset, false, false, false);
                    break;
                case NEAR_ADDR:
                    loadNearAddr(offset, false, false, false);
                    break;
                case NEAR_USER:
                    loadNearUser(offset, false, false, false);
                    break;
            }
        } else {
            mList.setLoadingMoreVisibility(View.GONE);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        if (!sortOptions.get(position).equals(sortKey)) {
            sortKey = sortOptions.get(position);
            offset = 0;
            loadNearAddr(offset, true, false, false);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // Do nothing.
    }

    @Override
    public void onLoadingTimeout() {
        showPage(2);
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        // Destroys the three loaders this class calls, skipping any that was never set.
        super.onDestroy();

        if(userRecommendLoader != null)
            userRecommendLoader.destroy();
        if(nearAddrLoader != null)
            nearAddrLoader.destroy();
        if(nearUserLoader != null)
            nearUserLoader.destroy();
    }
}
