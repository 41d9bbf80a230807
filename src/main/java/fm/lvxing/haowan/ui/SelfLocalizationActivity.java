/*
 * City picker screen. It shows cities in a three-column grid grouped by first letter, with a
 * letter bar beside it, and returns the chosen city to the caller. The "INT" extra picks a mode:
 * 0, 1 or 2. The mode decides which saved city is shown as current and which preference a pick
 * writes. loadData injects the presenters and starts them. Their callbacks, onCitiesLoaded and
 * onAreaLoaded, fill the adapter. onLocationsChanged builds the letter bar, and onTouch uses the
 * categories and itemHeight it stores to scroll the grid. onRefresh and reLoad run loadData again.
 */
package fm.lvxing.haowan.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import fm.lvxing.domain.entity.AnchorEntity;
import fm.lvxing.domain.entity.AreaEntity;
import fm.lvxing.domain.entity.CityEntity;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.di.ActivityTaskFactory;
import fm.lvxing.haowan.listener.AreaCallback;
import fm.lvxing.haowan.listener.CityPageCallback;
import fm.lvxing.haowan.presenter.AreaSubscriber;
import fm.lvxing.haowan.presenter.PagingCitySubscriber;
import fm.lvxing.haowan.ui.adapter.CityLocationAdapter;
import fm.lvxing.haowan.ui.adapter.CityLocationAdapter.CityPickerListener;
import fm.lvxing.haowan.ui.adapter.CityLocationAdapter.LocationItem;
import fm.lvxing.tejia.R;
import fm.lvxing.util.CommonUtils;
import fm.lvxing.util.UserPrefs;
import fm.lvxing.widget.ExtentedRecyclerView;
import fm.lvxing.widget.LoadingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 城市选择界面
 */
public class SelfLocalizationActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        View.OnTouchListener, AreaCallback, CityPageCallback, CityPickerListener, LoadingView.LoadingListener {
    @InjectView(R.id.customToolbar)
    Toolbar mToolbar;
    @InjectView(R.id.tv1)
    TextView mTextView;
    @InjectView(R.id.viewflipper)
    ViewFlipper mViewFlipper;
    @InjectView(R.id.extentedRecyclerView)
    ExtentedRecyclerView mExtentedRecyclerView;
    @InjectView(R.id.loadingview)
    LoadingView mLoadingView;
    @InjectView(R.id.linearLayout)
    LinearLayout mLinearLayout;
    @InjectView(R.id.tv2)
    TextView mCategory;
    /**
     * Neither presenter is injected by ButterKnife; both are filled by the component injection in
     * loadData. cityPresenter holds an AreaSubscriber and areaPresenter a PagingCitySubscriber.
     */
    AreaSubscriber cityPresenter;
    PagingCitySubscriber areaPresenter;
    CityLocationAdapter adapter;
    /**
     * Current city for the mode, read in onCreate: shown in the header, given to the adapter, and
     * returned by onCurrentCityClicked in mode 2.
     */
    private String title;
    /**
     * Pixel height of one letter row in the index bar. onTouch divides the touch y by it to find
     * the row.
     */
    private int itemHeight;
    /**
     * Null until onLocationsChanged runs; while it is null, onTouch ignores touches.
     */
    private List<LocationItem> categories;
    /**
     * Values 0, 1 and 2 are handled. Any other value leaves title null and lets a pick save
     * nothing.
     */
    private int mode = 0;
    /**
     * No method of this class assigns it. It must hold the letter bar's height before
     * onLocationsChanged splits it into rows.
     */
    int listHeight;
    private ArrayList<AnchorEntity> anchors = new ArrayList<>();
    private AreaEntity area;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_localization);
        ButterKnife.inject(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setElevation(0);

        // A missing extra gives mode 0.
        mode = getIntent().getIntExtra("INT", 0);

        switch (mode) {
            case 0:
                title = UserPrefs.getFlyCity(this);
                break;
            case 1:
                title = UserPrefs.getRequireRecommendCity(this);
                break;
            case 2:
                title = UserPrefs.getLocationCity(this);
                break;
        }

        mTextView.setText(title);
        mLoadingView.setOnLoadingListener(this);
        // Three columns; the span size lookup decides how many of the three columns each adapter
        // item takes.
        GridLayoutManager gridLayoutManager =
                new GridLayoutManager(this, 3);
        gridLayoutManager.setSpanSizeLookup(new SelfLocalizationSpanSizeLookup(this));
        // Load-more paging is off; only the swipe refresh handled by onRefresh reloads the list.
        mExtentedRecyclerView.setEnableLoadMore(false);
        mExtentedRecyclerView.setLayoutManager(gridLayoutManager);
        mExtentedRecyclerView.addItemDecoration(new SelfLocalizationItemDecoration(this));
        mExtentedRecyclerView.setRecyclerMargins(0, 0, CommonUtils.dipToPxInt(this, 38.0F), 0);
        // The flag tells the adapter whether it is in mode 2.
        adapter = new CityLocationAdapter(this, mode == 2);
        adapter.setCityPickerListener(this);
        adapter.setCurrentCity(title);

        mExtentedRecyclerView.setAdapter(adapter);
        mExtentedRecyclerView.setOnRefreshListener(this);
        // A global layout listener fires after layout passes of the view tree, when view sizes are
        // known.
        mViewFlipper.getViewTreeObserver().addOnGlobalLayoutListener(new SelfLocalizationLayoutListener(this));

        // Touches on the letter bar go to onTouch.
        mLinearLayout.setOnTouchListener(this);
    }

    /**
     * Modes 0 and 1 save the pick to their own preference. Mode 2 saves nothing but still returns
     * the name under "STR" with result code 1031.
     */
    @Override
    public void onCityPicked(String cityName) {
        switch (mode) {
            case 0:
                UserPrefs.setFlyCity(this, cityName);
                break;
            case 1:
                UserPrefs.setRequireRecommendCity(this, cityName);
                break;
        }

        Intent intent = new Intent();
        intent.putExtra("STR", cityName);
        setResult(1031, intent);
        finish();
    }

    /**
     * Only mode 2 returns the current city. In other modes no result is set, so the caller gets
     * the default canceled result.
     */
    @Override
    public void onCurrentCityClicked() {
        if (mode == 2) {
            Intent intent = new Intent();
            intent.putExtra("STR", title);
            setResult(1031, intent);
        }
        finish();
    }

    @Override
    public void onLocationsChanged(List<LocationItem> categories) {
        this.categories = categories;
        mLinearLayout.removeAllViews();
        // Integer division drops the remainder. For example, 1000 px over 26 letters gives 38 px
        // rows, leaving 12 px unused.
        itemHeight = listHeight / categories.size();
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight);
        for (LocationItem category : categories) {
            TextView textView = new TextView(this);
            textView.setTextSize(12);
            textView.setText(category.getName());
            textView.setContentDescription(Integer.toString(category.getPosition()));
            textView.setTextColor(Color.parseColor("#ff6a62"));
            textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            textView.setLayoutParams(layoutParams);
            mLinearLayout.addView(textView);
        }
    }

    /**
     * value / itemHeight is already an integer division, so Math.round only receives a truncated
     * int. With 50 px rows, y = 120 gives row 2. Zero or negative y maps to row 0.
     */
    private int toCategoryIndex(int value) {
        if (value > 0) {
            return Math.round(value / itemHeight);
        } else
            return 0;
    }

    //字母索引栏的touch监听
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean isConsumed = false;
        if (categories != null) {
            // Touches below the last row are clamped to the last category, so get(index) stays in
            // range.
            int index = Math.min(toCategoryIndex(Math.round(event.getY())), categories.size() - 1);
            switch (event.getAction()) {
                // Press darkens the bar, shows the large letter overlay, and jumps the grid to
                // that letter's adapter position.
                case MotionEvent.ACTION_DOWN:
                    mLinearLayout.setBackgroundColor(Color.parseColor("#66000000"));
                    mCategory.setVisibility(View.VISIBLE);
                    mCategory.setText(categories.get(index).getName());
                    mExtentedRecyclerView.scrollToPosition(categories.get(index).getPosition());
                    break;
                case MotionEvent.ACTION_MOVE:
                    mCategory.setText(categories.get(index).getName());
                    mExtentedRecyclerView.scrollToPosition(categories.get(index).getPosition());
                    break;
                // Release restores the white bar and hides the overlay.
                case MotionEvent.ACTION_UP:
                    mLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                    mCategory.setVisibility(View.GONE);
                    break;
            }
            // Returning true once categories exist keeps the MOVE and UP events of the gesture
            // coming to this listener.
            isConsumed = true;
        }
        return isConsumed;
    }

    @OnClick(R.id.img1)
    void close() {
        finish();
    }

    /**
     * The component is built twice. The first factory has no params and serves areaPresenter. The
     * second carries the location params and is created before cityPresenter is given its view and
     * started.
     */
    final void loadData() {
        createActivityComponent(new ActivityTaskFactory(this)).inject(this);

        areaPresenter.setView(this);
        areaPresenter.subscribe();


        Map<String, String> params = new HashMap();
        // The last saved location is sent under "geo", labelled with geo_type "baidu".
        params.put("geo", UserPrefs.getGeoLastLocation(this));
        params.put("geo_type", "baidu");

        createActivityComponent(new ActivityTaskFactory(this, params)).inject(this);
        cityPresenter.setView(this);
        cityPresenter.start();
    }


    /**
     * Hot cities go to the adapter as names. The main list is grouped by the first letter of each
     * alpha index into anchors, where list position equals the offset from 'A'. An exception
     * inside the loop stops the grouping, but the anchors built so far are still passed to the
     * adapter.
     */
    @Override
    public void onCitiesLoaded(PagingListResult<CityEntity> citiesPagedList) {

        if (citiesPagedList.getHots() != null && citiesPagedList.getHots().size() > 0) {
            ArrayList<String> hotCities = new ArrayList<String>();
            for (CityEntity city : citiesPagedList.getHots()) {
                hotCities.add(city.getName());
            }

            adapter.addHotCities(hotCities);
        }

        if (citiesPagedList.getList() != null && citiesPagedList.getList().size() > 0) {
            // This local list hides the anchors field of the same name.
            ArrayList<AnchorEntity> anchors = new ArrayList<>();
            try {
                for (CityEntity city : citiesPagedList.getList()) {
                    char[] chars = city.getAlphaIndex().toUpperCase().toCharArray(); //切割字母
                    if (chars.length > 0 && chars[0] >= 'A' && chars[0] <= 'Z') {
                        // Offset of the first letter from 'A' (65): "C" gives 2. A non-letter
                        // or an empty alpha index has no valid offset. Both are skipped by the
                        // check above.
                        int index = (int) chars[0] - 65;  //首字母在字母表中的序号
                        // Fills in every missing letter up to this one so get(index) exists. With
                        // anchors A and B present and a city under "E", the entries C, D and E are
                        // added, and C and D stay empty.
                        if (anchors.size() < index + 1) {
                            for (int n = anchors.size(); n < index + 1; n++) {
                                AnchorEntity e = new AnchorEntity(Character.toString((char) (n + 65))); //按照字母顺序加入列表
                                anchors.add(n, e);
                            }
                        }
                        anchors.get(index).addChild(city.getName());
                    }
                }
            } catch (Exception e) {

            }
            adapter.addAnchorCities(anchors);
        }
    }


    /**
     * Stores the area, adds its short city name as the current location, and scrolls to the top
     * where that entry is shown.
     */
    @Override
    public void onAreaLoaded(AreaEntity area) {
        this.area = area;
        adapter.addCurrentLocation(area.getCitySimple());
        mExtentedRecyclerView.scrollToPosition(0);
    }


    @Override
    public void showMessage(String msg) {
    }

    /**
     * index selects the flipper child. Any page above 0 hides the loading view. Page 2 is routed
     * through onLoadingTimeout, which also stops the refresh spinner.
     */
    @Override
    public void showPage(int index) {
        mViewFlipper.setDisplayedChild(index);
        if (index > 0) {
            mLoadingView.hide();
        }
        if (index == 2)
            onLoadingTimeout();
    }

    @Override
    public void onLoadingTimeout() {
        mLoadingView.hide();
        mViewFlipper.setDisplayedChild(2);
        mExtentedRecyclerView.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // The adapter items are reset before loadData adds the new results.
        adapter.resetItems(true);
        loadData();
    }


    /**
     * Restarts the loading view, switches back to child 0 and loads again.
     */
    @OnClick(R.id.btnload)
    void reLoad() {
        mLoadingView.retry();
        mViewFlipper.setDisplayedChild(0);
        loadData();
    }

}
