/*
 * Shows a single location on a Baidu map and builds launch strings for handing navigation to an
 * installed map app. onCreate takes the geo point, name and address from saved state, or else from
 * the launching intent. It then places a marker and an info window on the point and starts
 * detecting map apps on a new thread. showMapAppChooser lists the detected apps or shows a toast.
 * The build*Uri methods treat the stored point as BD-09 and convert it for apps that need another
 * datum. The map view follows resume, pause and destroy, and the detection subscription is dropped
 * on destroy.
 */
package fm.lvxing.haowan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.lib.R;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import fm.lvxing.domain.entity.Geo;
import fm.lvxing.domain.image.CoordTransform;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.model.AppInfo;
import fm.lvxing.haowan.ui.adapter.AppSelectAdapter;
import fm.lvxing.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class NavigationActivity extends BaseActivity {
    Intent intent;
    @InjectView(fm.lvxing.tejia.R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.title)
    TextView mTitle;
    @InjectView(fm.lvxing.tejia.R.id.map)
    MapView mapView;
    List<AppInfo> mapApps = new ArrayList<>();
    AppSelectAdapter mapAppAdapter;
    private Geo geo;
    private LatLng latLng;
    private BaiduMap baiduMap;
    private InfoWindow infoWindow;
    private View infoWindowView;
    private TextView addressView;
    private String address;
    private String locationName;
    private Subscription mapSubscription;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Uses the same keys as the launch extras, so onCreate reads either source the same way.
        outState.putParcelable("geo", geo);
        outState.putString("STR", locationName);
        outState.putString("addr", address);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(fm.lvxing.tejia.R.layout.activity_navigation);
        ButterKnife.inject(this);
        mapSubscription = subscribeMapApps();
        getAnalyticsTracker().trackPage("location/map");
        // Saved state takes priority over the intent when the activity is recreated.
        if (savedInstanceState != null) {
            geo = savedInstanceState.getParcelable("geo");
            locationName = savedInstanceState.getString("STR");
            address = savedInstanceState.getString("addr");
        } else {
            intent = getIntent();
            geo = intent.getParcelableExtra("geo");
            locationName = intent.getStringExtra("STR");
            address = intent.getStringExtra("addr");
        }
        setSupportActionBar(mToolbar);
        mTitle.setText(locationName);
        baiduMap = mapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // geo must be non-null at this point; neither source is checked before it is read.
        latLng = new LatLng(geo.getLat(), geo.getLng());
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(fm.lvxing.tejia.R.drawable.map_location);
        MarkerOptions option = new MarkerOptions().position(latLng).icon(bitmapDescriptor);
        baiduMap.addOverlay(option);
        // Zoom level 16 centres the map closely on the marker.
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, 16));
        infoWindowView = View.inflate(this, fm.lvxing.tejia.R.layout.activity_navigation_infowindow, null);
        addressView = (TextView) infoWindowView.findViewById(fm.lvxing.tejia.R.id.tv2);
        // The -80 y offset shifts the info window relative to the marker point.
        infoWindow = new InfoWindow(infoWindowView, latLng, -80);
        baiduMap.showInfoWindow(infoWindow);
        // Falls back to the location name when no address was supplied.
        if (!TextUtils.isEmpty(address)) {
            addressView.setText(address);
        } else {
            addressView.setText(locationName);
        }
        infoWindowView.setOnClickListener(new NavigationClickListener(this));
    }

    final void showMapAppChooser() {
        // A null adapter means detection has not finished; an empty one means no supported app was
        // found.
        if (mapAppAdapter == null) {
            showToast("正在检测支持的地图");
        } else if (mapAppAdapter.getCount() == 0) {
            showToast("很抱歉，没有检测到支持的地图，请安装百度、高德或者google地图再试");
        } else {
            // An index of -1 leaves no item preselected.
            new AlertDialog.Builder(this).setSingleChoiceItems(mapAppAdapter, -1, new MapChoiceListener(this))
                    .setTitle("请选择").create().show();
        }
    }

    final String buildBaiduUri() {
        // The origin is the last stored location from prefs, and the destination is the geo point
        // passed as stored, without conversion.
        return String.format("intent://map/direction?origin=latlng:%s&destination=latlng:%s&mode=driving&src=" +
                        "哪好玩|哪好玩#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end",
                String.format("%s|name:%s", UserPrefs.getGeoLastLocation(this), "我的位置"),
                String.format("%f,%f|name:%s", geo.getLat(), geo.getLng(), locationName));
    }

    final String buildAmapUri() {
        // Amap is given GCJ-02 coordinates, so the point is converted from BD-09 first. gcj[0] is
        // latitude and gcj[1] is longitude, matching the lat and lon parameters.
        double[] gcj = CoordTransform.Bd09Converter.bd09ToGcj(geo.getLat(), geo.getLng());
        return String.format("androidamap://navi?sourceApplication=哪好玩&poiname=%s&lat=%f&lon=%f&dev=0&style=2",
                locationName, gcj[0], gcj[1]);
    }

    final String buildGoogleUri() {
        double[] gcj = CoordTransform.Bd09Converter.bd09ToGcj(geo.getLat(), geo.getLng());
        // Google navigation is given WGS-84, reached in two steps: BD-09 to GCJ-02, then GCJ-02 to
        // WGS-84.
        double[] wgs = CoordTransform.GcjOffsetCalc.wgsFromGcj(gcj[0], gcj[1]);
        return String.format("google.navigation:q=%f,%f", wgs[0], wgs[1]);
    }

    private Subscription subscribeMapApps() {
        // Detection runs on a new thread, and the returned subscription is kept so onDestroy can
        // cancel it.
        return Observable.create(new MapAppDetector(this))
                .subscribeOn(Schedulers.newThread())
                .subscribe(new MapAppResultAction(this));
    }

    @OnClick(fm.lvxing.tejia.R.id.back)
    void back() {
        // A result code of 0 equals RESULT_CANCELED.
        setResult(0);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before teardown keeps a late detection result from reaching a destroyed
        // activity.
        mapSubscription.unsubscribe();
        super.onDestroy();
        mapView.onDestroy();
    }
}
