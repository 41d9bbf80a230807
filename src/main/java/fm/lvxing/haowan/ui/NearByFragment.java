/*
 * Shows nearby places as a numbered list under a map, switching between a small fixed map with the
 * list filling the screen and a large interactive map above a short list strip. loadNearby sends
 * the current offset, category filter, centre point, radius and want-to-go flag to a freshly
 * injected presenter. The presenter reports back through onNearbyLoaded, showPage and showMessage.
 * Each page of results is added to the adapter and turned into numbered markers whose z-index
 * equals the list position. Map clicks, expand taps and finished pans drive the layout switch
 * through delayed tasks posted on one handler, and onDestroy removes those tasks.
 */
package fm.lvxing.haowan.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.overlayutil.OverlayManager;

import fm.lvxing.domain.entity.Geo;
import fm.lvxing.domain.entity.NearByEntity;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.haowan.App;
import fm.lvxing.haowan.BaseFragment;
import fm.lvxing.haowan.di.ProviderModule;
import fm.lvxing.haowan.listener.NearbyCallback;
import fm.lvxing.haowan.presenter.NearbyListSubscriber;
import fm.lvxing.haowan.ui.adapter.NearByAdapter;
import fm.lvxing.tejia.R;
import fm.lvxing.util.CommonUtils;
import fm.lvxing.util.UserPrefs;
import fm.lvxing.widget.ListLayoutView;
import fm.lvxing.widget.LoadingView;
import fm.lvxing.widget.RoundTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NearByFragment extends BaseFragment implements
        BaiduMap.OnMapClickListener,
        BaiduMap.OnMapLoadedCallback,
        BaiduMap.OnMapStatusChangeListener,
        BaiduMap.OnMarkerClickListener,
        NearbyCallback,
        NearByAdapter.NearByClickListener,
        ListLayoutView.OnLoadMoreListener, LoadingView.LoadingListener {
    /**
     * Created in onCreateView after the first loadNearby call; it posts the delayed expand, stop
     * and refresh runnables.
     */
    Handler handler;
    @InjectView(R.id.tv1)
    TextView mFilter;
    @InjectView(R.id.map)
    MapView mapView;
    @InjectView(R.id.linearLayout)
    LinearLayout mLinearLayout;
    @InjectView(R.id.relativeLayout1)
    RelativeLayout mMapBox;
    @InjectView(R.id.imgBtn)
    ImageButton mDiet;
    @InjectView(R.id.imgBtn2)
    ImageButton mEntertainment;
    @InjectView(R.id.imgBtn3)
    ImageButton mLodge;
    @InjectView(R.id.imgBtn4)
    ImageButton mExpand;
    @InjectView(R.id.listLayoutView)
    ListLayoutView mListLayoutView;
    @InjectView(R.id.viewflipper)
    ViewFlipper mViewFlipper;
    @InjectView(R.id.loadingview)
    LoadingView mLoadingView;
    Geo geo;
    Geo searchGeo;
    /**
     * Position of the next page to request. At 0 the next result replaces the list, and
     * onNearbyLoaded overwrites it with the position the server returns.
     */
    int offset;
    boolean scrolledDown, settling;
    boolean expanded;
    int markerPadding;
    NearbyListSubscriber presenter;
    private LayoutInflater inflater;
    private Runnable statusChangeTask;
    Runnable expandTask;
    private boolean ignoreStatusChange;
    private OverlayOptions locationMarker;
    private boolean markersLoaded;
    private int expandedMargin, collapsedMargin;
    private UiSettings uiSettings;
    // 1饭馆 2住宿 3名胜
    private int filterType;
    private int expandedHeight;
    private int collapsedHeight;
    private OverlayManager overlayManager;
    private BaiduMap baiduMap;
    private NearByAdapter adapter;
    LatLngBounds bounds;
    /**
     * Radius sent with every request; resetFilter puts it back to 250000.
     */
    int searchRadius = 250000;
    /**
     * Every marker built so far, in list order, so index i holds the marker for list item i;
     * fitMapToOverlays draws from it.
     */
    private List<OverlayOptions> markerOptions = new ArrayList<>();

    List<OverlayOptions> visibleOverlays = new ArrayList<>();
    /**
     * Inclusive range of list indices drawn when only the visible markers are fitted;
     * updateMarkers resets it on each first page.
     */
    int[] visibleRange = new int[2];

    public static Fragment newInstance() {
        return new NearByFragment();
    }

    /**
     * The filter codes follow the field comment (1, 2, 3). Without a FILTER_TYPE argument
     * filterType stays 0, which sends no filter_cats.
     */
    public static Fragment newInstanceByFilter(int filterType) {
        Fragment f = new NearByFragment();
        Bundle b = new Bundle();
        b.putInt("FILTER_TYPE", filterType);
        f.setArguments(b);
        return f;
    }

    public static Fragment newInstanceAt(Geo geo, int filterType) {
        Fragment f = new NearByFragment();
        Bundle b = new Bundle();
        b.putParcelable("geo", geo);
        b.putInt("FILTER_TYPE", filterType);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments (as from newInstance), geo and searchGeo stay null, and loadNearby
        // falls back to the last location stored in UserPrefs.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("geo")) {
                geo = bundle.getParcelable("geo");
                geo.changeToBaidu();
            } else {
                geo = new Geo((float) UserPrefs.getGeoLastZoneLat(getActivity()),
                        (float) UserPrefs.getGeoLastZoneLng(getActivity()), Geo.Type.BAIDU);
            }
            if (bundle.containsKey("FILTER_TYPE")) {
                filterType = bundle.getInt("FILTER_TYPE");
            }
        }
        // Searches start at the fragment's own centre, and resetFilter restores this same
        // reference.
        searchGeo = geo;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceSate) {
        this.inflater = inflater;
        View v = inflater.inflate(R.layout.fragment_near_by, null);
        ButterKnife.inject(this, v);
        // Top margins for mLinearLayout: 7dp while the map is expanded, 37dp while it is
        // collapsed.
        expandedMargin = CommonUtils.dipToPxInt(inflater.getContext(), 7.0F);
        collapsedMargin = CommonUtils.dipToPxInt(inflater.getContext(), 37.0F);
        baiduMap = mapView.getMap();
        mapView.showZoomControls(false);
        mapView.showScaleControl(false);
        // 不允许第一下获焦
        mapView.setFocusableInTouchMode(false);
        uiSettings = baiduMap.getUiSettings();
        // The map starts collapsed and static. onMapClick turns on scroll and zoom, and
        // collapseMap turns all gestures off again.
        uiSettings.setAllGesturesEnabled(false);
        uiSettings.setCompassEnabled(false);
        uiSettings.setOverlookingGesturesEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        baiduMap.setMaxAndMinZoomLevel(20f, 3f);
        baiduMap.setOnMarkerClickListener(this);
        baiduMap.setOnMapStatusChangeListener(this);
        baiduMap.setOnMapClickListener(this);
        baiduMap.setOnMapLoadedCallback(this);
        overlayManager = new NearByOverlayManager(this, baiduMap);
        // 初始化为普通地图
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        if (geo != null) {
            LatLng latLng = new LatLng(geo.getLat(), geo.getLng());
            // 地图缩放级别
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, 14f));
            // Only builds the location marker options; the marker is drawn later, when
            // updateMarkers or fitMapToOverlays add overlays.
            showCurrentLocationMarker(latLng);
        }
        mLoadingView.setOnLoadingListener(this);
        markerPadding = CommonUtils.dipToPxInt(getActivity(), 16.0F);
        mListLayoutView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mListLayoutView.addItemDecoration(new NearByItemSpacingDecoration(this));
        // Height of the list strip while the map is expanded: 80dp plus 1px plus a quarter of
        // (screen width − 48px). For example, a 1080px screen at density 3 gives 240 + 1 + 258 =
        // 499px.
        expandedHeight = CommonUtils.dipToPxInt(getActivity(), 80.0F) + 1 + (App.getInstance().getScreenWidth() - 24 -
                24) / 4;
        // Fixed map height while the map is collapsed.
        collapsedHeight = CommonUtils.dipToPxInt(getActivity(), 150.0F);
        mListLayoutView.addOnScrollListener(new NearByScrollListener(this));
        mListLayoutView.setListener(this);
        adapter = new NearByAdapter(getActivity());
        adapter.setListener(this);
        mListLayoutView.setAdapter(adapter);
        // Runs before handler exists; loadNearby itself does not use handler.
        loadNearby();
        handler = new NearByMapHandler(this);
        updateFilterIcons();
        getHostComponent().trackPage("haowan/nearby");
        return v;
    }

    @Override
    public void onDestroy() {
        if (statusChangeTask != null) {
            handler.removeCallbacks(statusChangeTask);
        }
        if (expandTask != null) {
            handler.removeCallbacks(expandTask);
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }



    /**
     * Each call builds a new parameter map and injects a new presenter. Nothing else in this class
     * assigns presenter, and it is attached and subscribed right after inject(this). Callers set
     * offset first: 0 for a fresh list, or the last returned position to load more.
     */
    final void loadNearby() {
        final HashMap<String, String> params = new HashMap<>();
        params.put("offset", Integer.toString(offset));
        params.put("pagesize", "30");
        params.put("geo_type", "baidu");
        params.put("sort", "distance");
        params.put("radius", Integer.toString(searchRadius));
        if (filterType > 0) {
            params.put("filter_cats", Integer.toString(filterType));
        }
        if (searchGeo == null) {
            params.put("geo", UserPrefs.getGeoLastLocation(getContext()));
        } else {
            params.put("geo", searchGeo.toString());
        }
        // The label names the mode the next tap switches to. When it reads 查看全部, the
        // want-to-go-only mode is active and togo=1 is sent.
        if (mFilter.getText().toString().equals("查看全部")) {
            params.put("togo", "1");
        }
        createPresenter(new ProviderModule(params)).inject(this);
        presenter.attachView(this);
        presenter.subscribe();
    }

    @OnClick(R.id.tv1)
    void filter() {
        // The label is flipped before loading so that loadNearby sees the new mode; offset 0 makes
        // the result replace the list.
        mFilter.setText(mFilter.getText().toString().equals("查看全部") ? "仅查看我想去的" :
                "查看全部");
        offset = 0;
        loadNearby();
    }

    @OnClick({R.id.imgBtn, R.id.linearLayout2})
    void filterDiet() {
        // Tapping the active category clears it back to 0, and tapping any other sets it. The two
        // methods below follow the same pattern with codes 3 and 2.
        filterType = filterType == 1 ? 0 : 1;
        resetFilter();
    }

    @OnClick({R.id.imgBtn2, R.id.linearLayout3})
    void filterEntertainment() {
        filterType = filterType == 3 ? 0 : 3;
        resetFilter();
    }

    @OnClick({R.id.imgBtn3, R.id.linearLayout4})
    void filterLodge() {
        filterType = filterType == 2 ? 0 : 2;
        resetFilter();
    }

    @OnClick(R.id.imgBtn4)
    void expand() {
        // Shrinks the map at once, then runs NearByLoadRunnable 300ms later. Any pending expand
        // task is removed first, so rapid taps run it only once.
        collapseMap();

        if (expandTask != null) {
            handler.removeCallbacks(expandTask);
        }
        expandTask = new NearByLoadRunnable(this);
        handler.postDelayed(expandTask, 300);
    }

    @OnClick(R.id.btnload)
    void reload() {
        // Restarts the loading view and repeats the request with the current offset and filters.
        mLoadingView.retry();
        loadNearby();
    }

    private void updateFilterIcons() {
        mDiet.setImageResource(filterType == 1 ? R.drawable.filter_food_checked
                : R.drawable.filter_food);
        mEntertainment.setImageResource(filterType == 3 ? R.drawable.filter_scene_checked
                : R.drawable.filter_scene);
        mLodge.setImageResource(filterType == 2 ? R.drawable.filter_sleep_checked
                : R.drawable.filter_sleep);
    }

    /**
     * A category change restarts the search from the first page, around the fragment's own centre
     * and with the default radius.
     */
    private void resetFilter() {
        searchGeo = geo;
        searchRadius = 250000;
        updateFilterIcons();
        offset = 0;
        searchGeo = geo;
        loadNearby();
    }

    @Override
    public void onLoadingTimeout() {
        // Switches to flipper page 2; showPage already hides the loading view for any page above
        // 0.
        showPage(2);
        mLoadingView.hide();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        boolean result = false;

        // List markers carry their list position as z-index and the location marker carries -1, so
        // only list markers scroll the list and consume the click.
        if (marker.getZIndex() > -1) {
            mListLayoutView.scrollToPosition(marker.getZIndex());
            result = true;
        }

        return result;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Clicks on an already expanded map do nothing; collapsing goes through expand().
        if (!expanded) {
            // The resize below changes the map status; this flag makes onMapStatusChangeFinish
            // skip that one event instead of scheduling a refresh.
            ignoreStatusChange = true;
            if (expandTask != null) {
                handler.removeCallbacks(expandTask);
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)
                    mMapBox.getLayoutParams();
            // The map box takes the remaining height (weight 1) and the list gets the fixed
            // expandedHeight, the reverse of what collapseMap sets.
            params.height = 0;
            params.weight = 1;
            mFilter.setVisibility(View.GONE);
            expanded = true;
            mMapBox.requestLayout();
            params = (LinearLayout.LayoutParams) mListLayoutView.getLayoutParams();
            params.height = expandedHeight;
            params.weight = 0;
            mListLayoutView.requestLayout();
            mExpand.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams mapParams = (RelativeLayout.LayoutParams) mapView
                    .getLayoutParams();
            mapParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            mapView.requestLayout();
            RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) mLinearLayout
                    .getLayoutParams();
            lParams.setMargins(0, expandedMargin, 0, 0);
            mLinearLayout.requestLayout();
            uiSettings.setScrollGesturesEnabled(true);
            uiSettings.setZoomGesturesEnabled(true);
            // Replaces the removed expand task with NearByStopRunnable, which runs 300ms after the
            // layout change.
            expandTask = new NearByStopRunnable(this);
            handler.postDelayed(expandTask, 300);
        }
    }

    @Override
    public void onMapLoaded() {
        // Once the map has loaded, frames the markers in the visible range.
        fitMapToOverlays(true);
    }

    @Override
    public boolean onMapPoiClick(MapPoi p) {
        return false;
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // Moves only matter while the map is expanded; when collapsed, gestures are off.
        if (!expanded) return;

        // 忽略展开地图引起的变化
        if (ignoreStatusChange) {
            // Consumes the single skip set by onMapClick; the next finished move schedules a
            // refresh as usual.
            ignoreStatusChange = false;
        } else {
            if (statusChangeTask != null) {
                handler.removeCallbacks(statusChangeTask);
            }

            // Debounced: each finished move removes the previous task, so NearByRefreshRunnable
            // runs only 1000ms after the last move.
            statusChangeTask = new NearByRefreshRunnable(this);
            handler.postDelayed(statusChangeTask, 1000);
        }
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
    }

    @Override
    public void showPage(int page) {
        // Page numbers come from the callers; any page above 0 also hides the loading view.
        mViewFlipper.setDisplayedChild(page);

        if (page > 0) {
            mLoadingView.hide();
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void onNearbyLoaded(PagingListResult<NearByEntity> result) {

        // New markers are numbered after the items already in the adapter. A first page (offset 0)
        // restarts the numbering at 0 and scrolls the list to the top.
        int startIndex = adapter.getItemCount();
        if (offset == 0) {
            mListLayoutView.setRefreshing(false);
            mListLayoutView.scrollToPosition(0);
            startIndex = 0;
        }

        List<NearByEntity> list = result.getList();
        adapter.setItems(list, offset == 0);
        offset = result.getPos();
        // Load-more stays on only while the server returns a positive position and a non-empty
        // page. An empty page, or a position of 0, ends paging.
        mListLayoutView.setEnableLoadMore(offset > 0 && list.size() > 0);
        mListLayoutView.setLoading(false);
        // 更新地图覆盖物
        updateMarkers(startIndex, list);
        // 仅看想去的且无结果时
        if (adapter.getItemCount() == 0 && mFilter.getText().toString().equals("查看全部")) {
            // An empty result in want-to-go-only mode shows the adapter's loading state instead of
            // an empty list.
            adapter.showLoading();
        }
    }

    @Override
    public void onLoadMore(int page, int pageSize, int itemsTotal) {
        loadNearby();
    }

    @Override
    public void onRefresh() {
        // Refresh starts again from the first page with the same filters and centre.
        offset = 0;
        loadNearby();
    }

    @Override
    public void onPhotoClick(int messageId, int photoIndex) {
        Intent i = new Intent(getActivity(), HaowanDetailActivity.class);
        i.putExtra("INT", messageId);
        i.putExtra("INT_SUB", photoIndex);
        startActivity(i);
    }

    @Override
    public void onLocationClick(String nameEn, int index) {
        Intent i = new Intent(getActivity(), LocationActivity.class);
        i.putExtra("location", nameEn);
        i.putExtra("poi", index);
        startActivity(i);
    }

    /**
     * If the bitmap or any other step fails, it returns null without recording anything. On
     * success the options are also appended to markerOptions, so markerOptions lines up with list
     * indices only while every build succeeds.
     */
    private OverlayOptions createMarkerOptions(NearByEntity entity, int index) {
        OverlayOptions options = null;
        try {
            // The number drawn on the marker starts at 1, while the index and z-index start at 0.
            Bitmap markerBitmap = createNumberBitmap(index + 1);
            if (markerBitmap != null) {
                LatLng latLng = new LatLng(entity.getGeo().getLat(), entity.getGeo().getLng());
                BitmapDescriptor bd = BitmapDescriptorFactory.fromBitmap(markerBitmap);
                options = new MarkerOptions().position(latLng).icon(bd)
                        .title(entity.getLocation())
                        .zIndex(index);
                markerOptions.add(options);
            }
        } catch (Exception ex) {
        }
        return options;
    }

    private void showCurrentLocationMarker(LatLng latLng) {
        BitmapDescriptor bdGeo = BitmapDescriptorFactory.fromResource(R.drawable.location_current);
        // A z-index of −1 keeps onMarkerClick from treating this marker as a list item.
        locationMarker = new MarkerOptions().position(latLng).icon(bdGeo)
                .title("我的位置")
                .zIndex(-1);
    }

    private Bitmap createNumberBitmap(int i) {
        Bitmap cache = null;
        try {
            View p = inflater.inflate(R.layout.view_layout, null);
            RoundTextView t = (RoundTextView) p.findViewById(R.id.tv1);
            // One digit gets 14sp and two digits get 10sp; three or more digits keep the view's
            // default size.
            if (i < 10) {
                t.setTitleSize(CommonUtils.spToPxInt(getContext(), 14.0F));
            } else if (i < 100) {
                t.setTitleSize(CommonUtils.spToPxInt(getContext(), 10.0F));
            }
            t.setTitleText(Integer.toString(i));
            // Measures the detached view at its natural size so it can be laid out and drawn
            // without a parent.
            int specSize = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            p.measure(specSize, specSize);
            p.layout(0, 0, p.getMeasuredWidth(), p.getMeasuredHeight());
            p.buildDrawingCache();
            // Copies the drawing cache into a separate bitmap for the marker icon.
            cache = Bitmap.createBitmap(p.getDrawingCache());
        } catch (Exception ex) {
        }
        return cache;
    }

    /**
     * Projects the four corners of the map area (screen width by the map's measured height) to
     * coordinates and returns their bounding box. Returns null while no projection is available.
     */
    final LatLngBounds getMapBounds() {
        int height = mapView.getMeasuredHeight();
        Point p1 = new Point(0, 0);
        Point p2 = new Point(0, height);
        Point p3 = new Point(App.getInstance().getScreenWidth(), 0);
        Point p4 = new Point(App.getInstance().getScreenWidth(), height);
        Projection proj = baiduMap.getProjection();
        LatLngBounds bounds = null;
        if (proj != null) {
            LatLng ll1 = proj.fromScreenLocation(p1);
            LatLng ll2 = proj.fromScreenLocation(p2);
            LatLng ll3 = proj.fromScreenLocation(p3);
            LatLng ll4 = proj.fromScreenLocation(p4);
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(ll1);
            builder.include(ll2);
            builder.include(ll3);
            builder.include(ll4);
            bounds = builder.build();
        }

        return bounds;
    }


    /**
     * 更新百度地图覆盖物
     *
     * @param startIndex 该次新增图钉的开始索引
     * @param list       新增的图钉
     */
    private void updateMarkers(int startIndex, List<NearByEntity> list) {
        // 刷新时删除原有覆盖物
        if (startIndex == 0) {
            // A first page removes all markers and overlays, then rebuilds and re-adds the
            // current-location marker.
            markerOptions.clear();
            baiduMap.clear();
            if (geo != null) {
                showCurrentLocationMarker(new LatLng(geo.getLat(), geo.getLng()));
            }
            visibleRange[0] = 0;
            // The visible range becomes 0 to min(3, page size), inclusive; with a 30-item page
            // that covers the markers numbered 1 to 4.
            visibleRange[1] = Math.min(3, list.size());
            if (locationMarker != null) {
                baiduMap.addOverlay(locationMarker);
            }
        }
        int count = list.size();
        List<OverlayOptions> newOverlays = new ArrayList<>();
        // Stops at index 999, so at most 1000 markers exist across all pages.
        for (int i = 0; i < count; ++i) {
            // 最多1000个图钉
            if (i + startIndex > 999) break;
            // 先加入all覆盖物中
            OverlayOptions options = createMarkerOptions(list.get(i), i + startIndex);
            newOverlays.add(options);
        }
        // 首次只加入可视范围内覆盖物
        if (!markersLoaded) {
            // The very first page always fits the map. Later pages refit only while the map is
            // collapsed; on an expanded map the new markers are added without moving the camera.
            markersLoaded = true;
            fitMapToOverlays(true);
        } else {
            if (!expanded) {
                fitMapToOverlays(true);
            } else {
                for (OverlayOptions options : newOverlays) {
                    baiduMap.addOverlay(options);
                }
            }
        }
    }

    final void fitMapToOverlays(boolean onlyVisible) {
        try {
            visibleOverlays.clear();
            // 重新加入覆盖
            if (onlyVisible) {
                // The inclusive upper bound is clipped to the last marker; with no markers it is
                // −1 and nothing is added. Example: range [0,3] with 2 markers draws indices 0 and
                // 1.
                for (int i = visibleRange[0]; i <= Math.min(visibleRange[1], markerOptions.size() -
                        1); ++i) {
                    visibleOverlays.add(markerOptions.get(i));
                }
            } else {
                for (OverlayOptions option : markerOptions) {
                    visibleOverlays.add(option);
                }
            }
            // The location marker is always included, in both modes.
            if (locationMarker != null) {
                visibleOverlays.add(locationMarker);
            }
            // The map is cleared and redrawn from visibleOverlays alone, so markers outside the
            // range disappear.
            baiduMap.clear();
            for (OverlayOptions option : visibleOverlays) {
                baiduMap.addOverlay(option);
            }
            overlayManager.addToMap();
            // After zoomToSpan frames the overlays, the zoom is lowered by 0.7 (visible subset) or
            // 0.3 (all markers) to leave a margin; for example, a span zoom of 15 becomes 14.3.
            overlayManager.zoomToSpan();
            MapStatus status = baiduMap.getMapStatus();
            if (onlyVisible) {
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(status.target,
                        status.zoom - 0.7f));
            } else {
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(status.target,
                        status.zoom - 0.3f));
            }
        } catch (Exception e) {
        }
    }

    final void collapseMap() {
        // Only acts when expanded, undoing onMapClick: gestures off, map fixed at collapsedHeight,
        // the list takes the remaining space, and the margin goes back to 37dp.
        if (expanded) {
            uiSettings.setAllGesturesEnabled(false);
            mExpand.setVisibility(View.GONE);
            mFilter.setVisibility(View.VISIBLE);
            expanded = false;
            RelativeLayout.LayoutParams mapParams = (RelativeLayout.LayoutParams) mapView
                    .getLayoutParams();
            mapParams.height = collapsedHeight;
            mapView.requestLayout();
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mMapBox.getLayoutParams
                    ();
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            params.weight = 0;
            mMapBox.requestLayout();
            params = (LinearLayout.LayoutParams) mListLayoutView.getLayoutParams();
            params.height = 0;
            params.weight = 1;
            mListLayoutView.requestLayout();
            RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) mLinearLayout
                    .getLayoutParams();
            lParams.setMargins(0, collapsedMargin, 0, 0);
            mLinearLayout.requestLayout();
        }
    }

}
