/*
 * Shows the posts for one location in a two-column staggered grid, topped by point-of-interest
 * details and a static map image. onCreate reads the "location" text and an optional "poi" id from
 * the intent, then starts loadList and, when a poi id came in, loadPoi; results come back through
 * onPageLoaded and onPoiLoaded, which fill the adapter. The field pos is the shared paging offset:
 * 0 means the next page replaces the list, and each page sets it to the offset for the following
 * request. Each load re-injects the activity component, which reassigns the loader fields, so
 * loadPoi puts the list loader back afterwards.
 */
package fm.lvxing.haowan.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import fm.lvxing.domain.entity.Geo;
import fm.lvxing.domain.entity.Haowan;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.PoiEntity;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.PageType;
import fm.lvxing.haowan.di.ActivityTaskFactory;
import fm.lvxing.haowan.listener.HaowanPageCallback;
import fm.lvxing.haowan.listener.PoiCallback;
import fm.lvxing.haowan.presenter.HaowanResultSubscriber;
import fm.lvxing.haowan.presenter.PoiPresenter;
import fm.lvxing.haowan.ui.adapter.LocationAdapter;
import fm.lvxing.haowan.ui.coterie.InterestGroupDetailActivity;
import fm.lvxing.tejia.R;
import fm.lvxing.util.CommonUtils;
import fm.lvxing.util.StringUtils;
import fm.lvxing.util.UserPrefs;
import fm.lvxing.widget.ListLayoutView;
import fm.lvxing.widget.LoadingView;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class LocationActivity extends BaseActivity implements HaowanPageCallback, PoiCallback, LocationAdapter.LocationItemListener, ListLayoutView.OnLoadMoreListener, LoadingView.LoadingListener {

    /**
     * The three fields below are filled by component injection inside loadList and loadPoi, not in
     * onCreate.
     */
    LocationAdapter adapter;
    HaowanResultSubscriber pagingLoader;
    PoiPresenter poiLoader;
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.tv1)
    TextView mTitleView;
    @InjectView(R.id.listLayoutView)
    ListLayoutView mListLayoutView;
    @InjectView(R.id.loadingview)
    LoadingView mLoadingView;
    @InjectView(R.id.viewflipper)
    ViewFlipper mViewFlipper;
    /**
     * Pixel height that goes into the static map URL.
     */
    private int mapHeight;
    private String location;
    private String address;
    private int poiId;
    /**
     * Offset of the next list request; 0 marks a first load or refresh.
     */
    private int pos;
    private Geo geo;
    /**
     * Set once a poi arrives, so a first page that comes in later can redraw the map from the
     * saved geo.
     */
    private boolean poiLoaded;
    /**
     * Ensures the scroll to the top after a map load happens once.
     */
    private boolean initialLoadDone;
    int spacing;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_location);

        ButterKnife.inject(this);
        getAnalyticsTracker().trackPageView("haowan/list/location");
        setSupportActionBar(mToolbar);
        ActionBar bar = getSupportActionBar();
        bar.setDisplayShowTitleEnabled(false);
        bar.setDisplayHomeAsUpEnabled(true);
        bar.setHomeAsUpIndicator(R.drawable.ic_back);
        mapHeight = getResources().getDimensionPixelOffset(R.dimen.location_map_height);

        Intent intent = getIntent();
        location = intent.getStringExtra("location");
        // 0 when the extra is absent, meaning no poi is known yet.
        poiId = intent.getIntExtra("poi", 0);

        mTitleView.setText(location);

        int margin = CommonUtils.dipToPxInt(this, 2.0F);
        spacing = margin;

        mListLayoutView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mListLayoutView.addItemDecoration(new LocationActivityItemDecoration(this));
        mListLayoutView.setListener(this);

        // Column width is the screen width minus six spacings, halved for two columns; for example
        // a 1080 px screen with 6 px spacing gives (1080 - 36) / 2 = 522 px.
        adapter = new LocationAdapter(this, (getScreenWidth() - spacing * 6) / 2, getScreenWidth());
        adapter.setListener(this);
        mListLayoutView.setAdapter(adapter);

        // loadList runs first so that loadPoi can save this list loader and restore it after its
        // own injection.
        loadList();

        if (poiId > 0) {
            loadPoi(poiId);
        }

        mLoadingView.setOnLoadingListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pagingLoader != null) {
            pagingLoader.release();
        }
        if (poiLoader != null) {
            poiLoader.stopLoading();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_location, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen, share opens the share screen, anything else goes to the
        // superclass.
        boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.share:
                shareLocation();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    void shareLocation() {
        // Sharing only works while child 1, the list shown by onPageLoaded, is displayed.
        if (mViewFlipper.getDisplayedChild() != 1)
            return;

        try {
            String picUrl = adapter.getCoverUrl();
            // Without a cover image from the adapter nothing is shared.
            if (StringUtils.isEmpty(picUrl)) return;

            Intent intent = new Intent(this, SharePopActivity.class);
            intent.putExtra("shareSummary", this.location);
            intent.putExtra("sharePicUrl", picUrl);
            intent.putExtra("shareTitle", this.location);
            intent.putExtra("sharePicUrlWx", picUrl);
            // URLEncoder.encode declares a checked exception; it and any other failure land in the
            // empty catch, and then no share screen opens.
            intent.putExtra("shareUrl", String.format("http://app.example/location/%s.html", URLEncoder.encode(location, "UTF-8")));
            startActivity(intent);
        } catch (Exception ex) {
        }

    }

    @OnClick(R.id.btnload)
    void reLoad() {

        // Resets the loading view and returns to child 0 before reloading; pos is left as is, so
        // after a timeout before any page it is still 0 and the next page replaces the list.
        mLoadingView.retry();
        mViewFlipper.setDisplayedChild(0);
        loadList();

        if (poiId > 0) {
            loadPoi(poiId);
        }
    }

    @Override
    public void onPageLoaded(PagingListResult<Haowan> page) {
        boolean replace = false;
        // pos 0 means this is the first page or a refresh, so the adapter content is replaced.
        if (pos == 0) {
            replace = true;
            mListLayoutView.setRefreshing(false);
            // With no poi id known, the first post supplies the address and poi id and the poi is
            // fetched; otherwise a poi that already arrived has its map re-applied.
            if (poiId == 0 && page.getList().size() > 0) {
                address = page.getList().get(0).getAddress();
                poiId = page.getList().get(0).getPoiId();
                loadPoi(poiId);
            } else if (poiLoaded) {
                showStaticMap(geo);
            }
            showPage(1);
        }
        // The page's pos becomes the next offset; a returned pos of 0 turns load-more off, e.g.
        // pos 30 asks for offset 30 next, pos 0 stops paging.
        pos = page.getPos();
        adapter.setHaowans(page.getList(), replace);
        mListLayoutView.setEnableLoadMore(pos > 0);
        mListLayoutView.setLoading(false);
    }

    @Override
    public void onPoiLoaded(PoiEntity poi) {
        // The adapter gets the poi even when it is null; title, address and map are updated only
        // for a non-null poi.
        adapter.setPoi(poi);
        if (poi != null) {
            if (!StringUtils.isEmpty(poi.getLocation())) {
                mTitleView.setText(poi.getLocation());
            }
            if (!StringUtils.isEmpty(poi.getAddress())) {
                address = poi.getAddress();
            }
            poiLoaded = true;
            // The geo is kept for the navigation and nearby screens and for a later redraw in
            // onPageLoaded.
            geo = poi.getGeo();
            showStaticMap(poi.getGeo());
        }

    }


    @Override
    public void showPage(int page) {
        // Child 0 is shown during loading, so the loading view is hidden only when switching to
        // child 1 or 2.
        if (page > 0) {
            mLoadingView.hide();
        }
        mViewFlipper.setDisplayedChild(page);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void onLoadingTimeout() {
        // A timeout switches to child 2.
        showPage(2);
    }

    @Override
    public void onGuide() {
        //去导航
        Intent intent = new Intent(this, NavigationActivity.class);
        // geo stays null until a poi with a usable position has been shown.
        intent.putExtra("geo", geo);
        intent.putExtra("STR", location);
        intent.putExtra("addr", address);
        startActivityForResult(intent, 200);
    }

    @Override
    public void onNearby() {
        Intent intent = new Intent(this, TabSwitchFragmentsActivity.class);
        intent.putExtra("PAGE", PageType.NEAR);
        intent.putExtra("geo", geo);
        startActivityForResult(intent, 200);
    }

    @Override
    public void onPhoneCall(String phone) {
        //拨打电话
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(String.format("tel:%s", phone))));
    }

    @Override
    public void onPhotoClick(int id, int subId) {
        Intent intent = new Intent(this, HaowanDetailActivity.class);
        intent.putExtra("INT", id);
        intent.putExtra("INT_SUB", subId);
        startActivity(intent);
    }

    @Override
    public void onLoadMore(int totalItemCount, int lastVisibleItem, int visibleItemCount) {
        // The scroll arguments are ignored; loadList continues from the pos of the last page.
        loadList();
    }

    @Override
    public void onMapLoaded(boolean success) {
        // After the first successful map load the grid scrolls back to its top.
        if (!initialLoadDone && success) {
            initialLoadDone = true;
            mListLayoutView.scrollToPosition(0);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting pos makes the coming page replace the list.
        pos = 0;
        loadList();
    }


    private void loadList() {
        Map<String, String> parameters = new HashMap<>();
        // Requests 30 posts at offset pos, newest first, sending the last saved user location and
        // the location text.
        parameters.put("pagesize", Integer.toString(30));
        parameters.put("offset", Long.toString(pos));//注意此处用position
        parameters.put("sort", "DESC");
        parameters.put("geo", UserPrefs.getGeoLastLocation(this));
        parameters.put("list", "location");
        parameters.put("location", location);

        // Injection creates a new pagingLoader for these parameters on every call, and onDestroy
        // releases only the latest one.
        createActivityComponent(new ActivityTaskFactory(this, parameters)).inject(this);
        pagingLoader.attachView(this);
        pagingLoader.execute();
    }

    private void loadPoi(int poi) {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("poi_id", Integer.toString(poi));

        // Saving and restoring pagingLoader keeps the list loader after the injection, while
        // poiLoader becomes the new one for this poi id.
        HaowanResultSubscriber currentPagingLoader = pagingLoader;
        createActivityComponent(new ActivityTaskFactory(this, parameters)).inject(this);
        if (currentPagingLoader != null) {
            pagingLoader = currentPagingLoader;
        }
        poiLoader.attachView(this);
        poiLoader.load();
    }

    private void showStaticMap(Geo geo) {

        // A missing geo, or a latitude or longitude of exactly 0, leaves the map unchanged.
        if (geo == null || geo.getLat() == 0f || geo.getLng() == 0f) return;

        this.geo = geo;
        // The marker is written longitude first, the height is the absolute mapHeight, and the
        // current time makes each URL distinct; the adapter receives it through setTag.
        String map = String.format("http://api.map.baidu.com/staticimage?markers=%f,%f&width=600&height=%d&zoom=14&markerStyles=-1,http://static.example/uploads/image/151109/2883028_1152733_edb85fd70a_o.png&rnd=%d",
                geo.getLng(), geo.getLat(), Math.abs(mapHeight), System.currentTimeMillis());
        adapter.setTag(map);

    }

    @Override
    public void onItemSelected(int position) {

        Intent intent = new Intent(this, InterestGroupDetailActivity.class);
        // The clicked list position is passed as the "INT" extra.
        intent.putExtra("INT", position);
        startActivityForResult(intent, 200);
    }

}
