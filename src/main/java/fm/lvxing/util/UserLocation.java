/*
 * Tracks the device location, using the Baidu LocationClient for fixes and Android LocationManager
 * listeners that only log. init builds the one instance. That registers GPS, network and passive
 * listeners, starts the Baidu client with a 1000 ms scan span, schedules the request, refresh and
 * listener-expiry tasks, and registers a connectivity receiver. A Baidu fix is accepted when its
 * radius beats the best so far or it lies more than 100 m from the last fix. Each accepted fix is
 * stored in static fields and broadcast. The helper tasks and the receiver share state through
 * package-private fields and statics.
 */
package fm.lvxing.util;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import fm.lvxing.haowan.App;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;

public class UserLocation {

    static LocationManager locationManager;
    static String tag = "UserLocationProvider";

    /**
     * These stay 0.0 until the first fix is accepted.
     */
    private static double lastLatitude = 0.0;
    private static double lastLongitude = 0.0;

    private static UserLocation instance = null;
    private static String lastError = null;
    /**
     * This starts at Integer.MAX_VALUE, so the first fix with a smaller radius is accepted. A fix
     * accepted only for having moved resets it to that fix's radius, even when that radius is
     * larger.
     */
    private static float bestAccuracy = Integer.MAX_VALUE; // meters
    /**
     * The tick count, its limit and the removed flag are read and written by ListenerExpiryTask.
     */
    static int timerCount = 0; // listener timer
    static int maxTimerCount = 4;
    static Boolean providersRemoved = false;


    LocationClient baiduClient;
    private BaiduLocationListener baiduListener;
    private BroadcastReceiver networkReceiver;
    private boolean notifyPending = false;
    /**
     * Reset to 0 on each client start. LocationRequestTask stops the client once 10 results or 1
     * accepted fix are reached.
     */
    int resultCount = 0;
    public int acceptedCount = 0;
    /**
     * Set by requestLocation and cleared by LocationRequestTask when it restarts the client.
     */
    boolean requestPending = false;
    /**
     * A wall-clock time in ms, written by NetworkChangeReceiver to throttle location requests.
     */
    long lastNetworkRefresh = 0;

    /**
     * The last known network type and connected state, kept by NetworkChangeReceiver; -1 means no
     * active network.
     */
    int networkType = -1;
    boolean connected = false;

    public Context context;

    /**
     * Listeners are registered before the Baidu client and its tasks start, and the expiry timer
     * starts last.
     */
    private UserLocation(Context context) {
        this.context = context;
        this.prepare();
        this.registerProviders();
        startBaiduClient();
        startTimers();
    }


    /**
     * Synchronized so that concurrent first calls still build only one instance; getInstance
     * returns null until this runs.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            Log.d(tag, "init");
            instance = new UserLocation(context);
        }
    }

    /**
     * providers[i] pairs with providerListeners[i]; ListenerExpiryTask walks the two by index.
     */
    static String[] providers = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER,
            LocationManager.PASSIVE_PROVIDER};

    static LocationListener[] providerListeners = {null, null, null};
    static HashMap<String, Integer> providerHits = new HashMap<String, Integer>();

    public static UserLocation getInstance() {
        return instance;
    }



    @SuppressLint("NewApi")
    public void registerProviders() {
        Log.d(tag, "get provider and register update listener");

        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        final List<String> allProviders = locationManager.getAllProviders();

        Log.d(tag, "allProviders: " + allProviders.toString());

        // Disabled providers are skipped. A provider whose check throws falls through and is
        // registered anyway.
        for (int i = 0; i < providers.length; i++) {
            String provider = providers[i];
            try {
                final Boolean enabled = locationManager.isProviderEnabled(provider);
                Log.d(tag, "provider=" + provider + "  enabled=" + enabled.toString());

                if (!enabled) {
                    continue;
                }
                Location loc = locationManager.getLastKnownLocation(provider);
                if (loc != null) {
                    Log.d(tag, "last know location @provider: " + provider +
                            " , lat,lng: " + loc.getLatitude() + "," + loc.getLongitude());
                } else {
                    Log.d(tag, "last know location @provider: " + provider + " is null");
                }
            } catch (SecurityException e) {
            } catch (IllegalArgumentException e) {
            }

            Log.d(tag, "listen provider = " + provider);

            ProviderLocationListener listener = new ProviderLocationListener(provider);
            providerListeners[i] = listener;

            // Updates every 500 ms or 1 m are requested only with fine location granted, but the
            // listener is stored either way.
            if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                locationManager.requestLocationUpdates(provider, 500, 1, listener);
            }
        }

    }


    public class ProviderLocationListener implements LocationListener {

        private String providerName;

        public ProviderLocationListener(String provider) {
            this.providerName = provider;
        }

        @Override
        public void onLocationChanged(Location loc) {
            if (loc != null) {
                Log.d(tag, "onLocationChanged() provider: " + providerName + " , lat,lng: " + loc.getLatitude() + "," + loc.getLongitude());
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
            Log.d(tag, "onProviderDisabled(" + provider + ")");
        }

        @Override
        public void onProviderEnabled(String provider) {
            Log.d(tag, "onProviderEnabled(" + provider + ")");

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

            Log.d(tag, "onStatusChanged(" + provider + "," + status + ")");
        }
    }

    /**
     * CURRENT_LOCATION_NOTIFY goes out on every accepted fix, limited to this package.
     * USER_LOCATION_CHANGED goes out once per requestLocation call.
     */
    private void broadcastLocation() {
        Intent notifyAllIntent = new Intent("CURRENT_LOCATION_NOTIFY");
        notifyAllIntent.setPackage(context.getPackageName());
        notifyAllIntent.putExtra("lat", lastLatitude);
        notifyAllIntent.putExtra("lng", lastLongitude);
        context.sendBroadcast(notifyAllIntent);

        if (notifyPending) {
            Log.d(tag, "sendBroadcast(USER_LOCATION_CHANGED)");
            context.sendBroadcast(new Intent("USER_LOCATION_CHANGED"));
            notifyPending = false;
        }
    }

    /**
     * acceptedCount is reset on each client start, so this means no fix has been accepted since
     * the last start.
     */
    static void sendUnknownLocation() {
        if (getInstance().acceptedCount <= 0) //only in case we do not have a location
            getInstance().context.sendBroadcast(new Intent("__INTERNAL_LOCATION_UNKNOW__"));
    }

    private static void startTimers() {
        Timer j = new Timer();
        // The first tick runs at once, then one every 10 s.
        j.schedule(new ListenerExpiryTask(), 0, 10 * 1000);
    }


    public class BaiduLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {

            // Null results count too, so they add to the 10-result stop limit.
            resultCount++;

            if (null != location) {

                //Receive Location
                float acc = location.getRadius();
                double lat = location.getLatitude();
                double lng = location.getLongitude();
                // Arguments are passed longitude first to match distanceMeters. With a best radius
                // of 40 m, a 30 m fix is accepted, while a 50 m fix 20 m away is not.
                double distance = distanceMeters(lastLongitude, lastLatitude, lng, lat);
                if (acc < bestAccuracy || distance > 100) {
                    lastLatitude = lat;
                    lastLongitude = lng;
                    bestAccuracy = acc;
                    acceptedCount++;
                    Log.d(tag, "BaiduLocationApi: result is acceptable.");
                    broadcastLocation();
                }

                // This summary is only written to the log.
                StringBuffer sb = new StringBuffer(256);
                sb.append("time : ");
                sb.append(location.getTime());
                sb.append("\nerror code : ");
                sb.append(location.getLocType());
                sb.append("\nlatitude : ");
                sb.append(location.getLatitude());
                sb.append("\nlontitude : ");
                sb.append(location.getLongitude());
                sb.append("\nradius : ");
                sb.append(location.getRadius());
                if (location.getLocType() == BDLocation.TypeGpsLocation) {
                    sb.append("\nspeed : ");
                    sb.append(location.getSpeed());
                    sb.append("\nsatellite : ");
                    sb.append(location.getSatelliteNumber());
                    sb.append("\ndirection : ");
                    sb.append(location.getDirection());
                    sb.append("\naddr : ");
                    sb.append(location.getAddrStr());
                } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                    sb.append("\naddr : ");
                    sb.append(location.getAddrStr());
                    //运营商信息
                    sb.append("\noperationers : ");
                    sb.append(location.getOperators());
                }
                Log.d(tag, "BaiduLocationApi: " + sb.toString());
            }
        }

    }

    /**
     * This only sets flags. LocationRequestTask restarts the client within about 2 s once the
     * client is stopped.
     */
    public void requestLocation() {
        requestPending = true;
        // The next accepted fix will also send USER_LOCATION_CHANGED.
        notifyPending = true;
        Log.d(tag, "request new location.");
    }

    private void startBaiduClient() {
        baiduClient = new LocationClient(context);
        baiduListener = new BaiduLocationListener();
        baiduClient.registerLocationListener(baiduListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);//设置定位模式
        option.setCoorType("bd09ll");//返回的定位结果是百度经纬度
        option.setScanSpan(1000);//设置发起定位请求的间隔时间为1000ms
        option.setIsNeedAddress(false);//返回的定位结果不包含地址信息

        baiduClient.setLocOption(option);

        baiduClient.start();
        // The counters are reset after start() and again by each task that restarts the client.
        resultCount = 0;
        acceptedCount = 0;

        // The request task first runs at once, then every 2 s; the refresh task first runs after
        // 30 minutes.
        new Timer().schedule(new LocationRequestTask(this), 0, 2 * 1000);
        new Timer().schedule(new LocationRefreshTask(this), 30 * 60 * 1000, 30 * 60 * 1000);

        registerNetworkReceiver();
    }

    private void prepare() {
    }



    // great-circle distance in meters (haversine)
    public static double distanceMeters(double lng1, double lat1, double lng2, double lat2) {
        // The radius is in meters, so a 0.001° change in latitude gives about 111.3 m, just over
        // the 100 m acceptance distance.
        double GEO_RADIUS = 6378140;
        double radLat1 = (lat1 * Math.PI / 180.0);
        double radLat2 = (lat2 * Math.PI / 180.0);
        double a = radLat1 - radLat2;
        double b = (lng1 - lng2) * Math.PI / 180.0;
        double s = 2 * Math.atan2(Math.sqrt((Math.sin(a / 2) * Math.sin(a / 2)) + (Math.cos(radLat1) * Math.cos(radLat2) * Math.sin(b / 2) * Math.sin(b / 2))), Math.sqrt(1 - ((Math.sin(a / 2) * Math.sin(a / 2)) + (Math.cos(radLat1) * Math.cos(radLat2) * Math.sin(b / 2) * Math.sin(b / 2)))));
        s = s * GEO_RADIUS;
        return s;
    }

    private void registerNetworkReceiver() {

        // Uses the application context from App rather than the stored context.
        final ConnectivityManager connectivityManager = (ConnectivityManager) App.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        final NetworkInfo ni = connectivityManager.getActiveNetworkInfo();
        if (ni != null) networkType = ni.getType();

        // The receiver is registered only once per instance; the current network type is refreshed
        // on every call.
        if (networkReceiver == null) {
            networkReceiver = new NetworkChangeReceiver(this);
            App.getInstance().registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }

    }

}
