/*
 * Shows the home screen for one named location: onCreate restores or reads the location, geo point
 * and address, draws a static map when the geo point is usable, sets up a two-tab pager of
 * listings and loads location data through a presenter. Follow and unfollow taps flip the local
 * followed flag first, then send a request through a presenter rebuilt for this location. While
 * started, the activity listens on the EventBus for HaowanEvent, so the list fragment's first
 * loaded item can supply a geo point when none came with the intent.
 */
package fm.lvxing.haowan.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import fm.lvxing.domain.entity.Geo;
import fm.lvxing.domain.entity.Haowan;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.HaowanEventType;
import fm.lvxing.haowan.HaowanListType;
import fm.lvxing.haowan.data.api.request.LocationRequest;
import fm.lvxing.haowan.presenter.FollowPresenter;
import fm.lvxing.haowan.presenter.LocationPresenter;
import fm.lvxing.haowan.presenter.UnfollowPresenter;
import fm.lvxing.haowan.view.FollowView;
import fm.lvxing.haowan.ui.adapter.LocationPagerAdapter;
import fm.lvxing.tejia.R;
import fm.lvxing.utils.ImageHelper;
import fm.lvxing.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class LocationHomeActivity extends BaseActivity implements
        AppBarLayout.OnOffsetChangedListener, FollowView {


    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(fm.lvxing.model.R.id.title)
    TextView mTitle;
    @InjectView(R.id.title_right)
    TextView mFollow;
    @InjectView(R.id.img1)
    ImageView mMapImage;
    @InjectView(R.id.tablayout)
    TabLayout mTabLayout;
    @InjectView(R.id.viewPager)
    ViewPager mViewPager;
    @InjectView(R.id.linear1)
    LinearLayout mLocationPointer;

    int[] tabIcons = {R.drawable.ic_grid, R.drawable.ic_list};

    private LocationPagerAdapter pagerAdapter;
    private String location;
    private String address;
    private Geo geo;
    private String mapImageUrl;
    /**
     * Follow state shared by follow() and setFollowed(); the button's look is updated together
     * with it.
     */
    private boolean followed;
    /**
     * Map height in pixels; showMap uses its absolute value as the image height.
     */
    private int mapHeight;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;

    FollowPresenter followPresenter;

    UnfollowPresenter unfollowPresenter;

    LocationPresenter locationPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_location_home);
        ButterKnife.inject(this);

        getTracker().trackPage("haowan/list/location");
        setSupportActionBar(mToolbar);

        mapHeight = getResources().getDimensionPixelOffset(
                R.dimen.location_home_map_height);
        imageLoader = ImageHelper.getImageLoader(this);
        displayOptions = ImageHelper.getDisplayOptions();

        // A saved state wins over the intent, using the same three keys that onSaveInstanceState
        // writes.
        if (savedInstanceState != null) {
            location = savedInstanceState.getString("location");
            geo = savedInstanceState.getParcelable("geo");
            address = savedInstanceState.getString("addr");

        } else {
            Intent intent = getIntent();
            location = intent.getStringExtra("location");
            geo = intent.getParcelableExtra("geo");
            address = intent.getStringExtra("addr");
        }

        // Without a location there is nothing to show; finish() alone does not stop onCreate, so
        // the return keeps the map, tabs and load from running.
        if (TextUtils.isEmpty(location)) {
            finish();
            return;
        }

        mTitle.setText(location);
        //显示地图池，和坐标标记
        showMap(geo);

        setupTabs();
        loadData();
    }

    private void setupTabs() {
        mTabLayout.addTab(mTabLayout.newTab());
        mTabLayout.addTab(mTabLayout.newTab());

        pagerAdapter = new LocationPagerAdapter(getSupportFragmentManager(), HaowanListType.LOCATION_HOME, location);

        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(pagerAdapter);

        mTabLayout.setOnTabSelectedListener(new TabSelectedListener(this));

        // 先选中另一个 tab，再切回第一个
        mViewPager.setCurrentItem(1);
        mViewPager.setCurrentItem(0);
    }


    private Map<String, String> userParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", Integer.toString(UserUtils.getUserId(this)));
        return params;
    }

    /**
     * locationPresenter is used right after inject, so the component built around the user-id
     * request must fill it; the view is set before execute so results can reach this activity.
     */
    private void loadData() {
        buildComponent(new LocationRequest(this, userParams())).inject(this);
        locationPresenter.setLocation(location, false);
        locationPresenter.setView(this);
        locationPresenter.execute();


    }
    private Map<String, String> locationParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("location", location);
        return params;
    }

    /**
     * 按钮关注
     */
    private void sendFollow() {
        // Each tap builds a fresh component from a request carrying only the location, then runs
        // the follow presenter it provides.
        buildComponent(new LocationRequest(this, locationParams())).inject(this);
        followPresenter.execute();


    }
    private void sendUnfollow() {
        buildComponent(new LocationRequest(this, locationParams())).inject(this);
        unfollowPresenter.execute();
    }



    @OnClick(R.id.back)
    void back() {
        finish();
    }

    /**
     * The flag is flipped before any request, so the button changes at once. Example: followed
     * false becomes true, the button shows 已关注 and sendFollow runs; a second tap reverses both and
     * runs sendUnfollow.
     */
    @OnClick(R.id.title_right)
    void follow() {

        //不管发送请求成功还是失败时，都本地更新follow状态
        followed = !followed;       //先更新变量为目标状态
        if (followed) {
            setFollowed(true);
            sendFollow();
        } else {
            setFollowed(false);
            sendUnfollow();
        }
    }

    @OnClick(R.id.img1)
    void guide() {
        // mapImageUrl is set only by showMap after a usable geo point, so taps on the map before a
        // map is drawn do nothing.
        if (TextUtils.isEmpty(mapImageUrl) || geo == null)
            return;

        Intent intent = new Intent(this, NavigationActivity.class);
        intent.putExtra("geo", geo);
        intent.putExtra("STR", location);
        intent.putExtra("addr", address);
        startActivityForResult(intent, 200);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keys match the ones onCreate reads back, so a recreated activity gets the same location,
        // geo and address.
        outState.putString("location", location);
        outState.putParcelable("geo", geo);
        outState.putString("addr", address);
        super.onSaveInstanceState(outState);
    }

    private void showMap(Geo g) {
        // A zero latitude or longitude counts as no position, as does a null geo.
        if (g == null || g.getLat() == 0 || g.getLng() == 0)
            return;
        this.geo = g;

        // Longitude comes before latitude in markers, and the height is the absolute map height.
        // Example: lng 116.4, lat 39.9, mapHeight 300 gives markers=116.400000,39.900000 and
        // height=300.
        mapImageUrl = String.format(
                "http://api.map.baidu.com/staticimage?markers=%f,%f&width=600&height=%d&zoom=14",
                g.getLng(), g.getLat(), Math.abs(mapHeight));

        showMessage(mapImageUrl);
        imageLoader.displayImage(mapImageUrl, mMapImage, displayOptions);
        // The map image and location pointer become visible only here, after a URL was built.
        mMapImage.setVisibility(View.VISIBLE);
        mLocationPointer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    }

    @Override
    public void onMessage(String s) {
    }

    @Override
    public void showPage(int c) {

    }

    @Override
    public void setFollowed(boolean followed) {
        this.followed = followed;

        if (followed) {
            mFollow.setTextColor(Color.parseColor("#cccccc"));
            mFollow.setBackgroundResource((R.drawable.followed_round_border));
            mFollow.setText("已关注");


        } else {
            mFollow.setTextColor(Color.parseColor("#ff5b53"));
            mFollow.setBackgroundResource(R.drawable.follow_round_border);
            mFollow.setText("+关注");
        }
    }


    public void onEvent(HaowanEvent e) {
        switch (e.type) {
            case HAOWAN:
                // Only when neither intent nor saved state gave a geo point and no map is drawn
                // yet is the item's geo used. If that geo is null or zero, showMap returns early,
                // geo stays null, and the next event tries again.
                if (TextUtils.isEmpty(mapImageUrl) && geo == null)
                    showMap(e.haowan.getGeo());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so events posted while stopped are not
        // delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Carries an event type and one item; the grid fragment posts HAOWAN with the first item of
     * each loaded batch.
     */
    public static class HaowanEvent {
        HaowanEventType type;
        Haowan haowan;

        public HaowanEvent(HaowanEventType type, Haowan haowan) {
            this.type = type;
            this.haowan = haowan;
        }
    }

}
