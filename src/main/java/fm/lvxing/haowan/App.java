/*
 * Application singleton that starts third-party SDKs, holds share and analytics clients that are
 * created on first use, and tracks the user's location zone. onCreate sets the static instance
 * before registering broadcast receivers, because those fetch the context through getInstance().
 * Location flows from updateLocation, which asks for a zone name once the user is 10 km or more
 * from the last zone point, to onLoczoneLoaded, which stores the zone in static fields and
 * broadcasts CURRENT_LOCATION_ZONE_NOTIFY. Push registration uses MiPush on MIUI devices and XG
 * push elsewhere. Latch and BlockingValue provide simple wait/notify hand-offs between threads.
 */
package fm.lvxing.haowan;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.util.DisplayMetrics;
import android.util.Log;

import com.baidu.mapapi.SDKInitializer;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.analytics.tracking.android.GAServiceManager;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Logger;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.testin.agent.TestinAgent;
import com.xiaomi.mipush.sdk.MiPushClient;

import fm.lvxing.domain.entity.LoczoneEntity;
import fm.lvxing.haowan.component.AppComponent;
import fm.lvxing.haowan.component.AppComponentImpl;
import fm.lvxing.haowan.di.ServiceModule;
import fm.lvxing.haowan.listener.LoczoneCallback;
import fm.lvxing.haowan.presenter.LoczoneSubscriber;
import fm.lvxing.haowan.presenter.ResponseResultSubscriber;
import fm.lvxing.haowan.presenter.ResponseSubscriber;
import fm.lvxing.tejia.R;
import fm.lvxing.util.ChannelUtil;
import fm.lvxing.util.UserLocation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.lasque.tusdk.core.TuSdk;

public class App extends Application implements LoczoneCallback{
    static final String TAG = App.class.getSimpleName();
    /**
     * RGB_565 uses 2 bytes per pixel against 4 for ARGB_8888, which halves bitmap memory but drops
     * alpha.
     */
    public static final Bitmap.Config bitmapConfig = Bitmap.Config.RGB_565;
    /**
     * Set in onCreate; getInstance returns null until then.
     */
    private static App instance = null;
    /**
     * Static, so each client is created once per process; its getter creates it on first use.
     */
    private static Tencent tencent = null;
    private static IWeiboShareAPI weiboApi = null;
    private static IWXAPI wxApi;
    /**
     * Per-process cache of getprop results, including null results, so each property is read by a
     * process at most once.
     */
    private static HashMap<String, String> sysPropCache = new HashMap<String, String>();

    /**
     * Last known zone point and zone name. currentLocation stays null until updateLocation loads
     * these values from UserPrefs or onLoczoneLoaded sets them.
     */
    private static double latitude = 0.0;
    private static double longitude = 0.0;
    private static String currentLocation = null;

    private AppComponent appComponent;
    private PackageInfo packageInfo;

    public static enum TrackerType {
        APP_TRACKER,
        GLOBAL_TRACKER,
        ECOMMERCE_TRACKER,
    }
    /**
     * Each of these three is used right after a component built with request params injects this
     * App, and each request method rebuilds that component before using its field.
     */
    ResponseSubscriber zoneRequester;
    LoczoneSubscriber mapRequester;
    ResponseResultSubscriber zoneNotifier;

    /**
     * Trackers cached by key, so GoogleAnalytics creates each one at most once.
     */
    HashMap<TrackerType, Tracker> trackers = new HashMap<TrackerType, Tracker>();
    private Analytics analytics;
    private int count = 0;

    /**
     * Set after TestinAgent is first initialized, so initTestin does nothing on later calls.
     */
    private Boolean testinInited = false;

    Latch initGate = new Latch();
    private RequestQueue requestQueue;
    /**
     * One BlockingValue slot per push command kind: unset alias, set alias, subscribe and
     * unsubscribe.
     */
    UnsetAliasGate unsetAliasGate = new UnsetAliasGate();
    SetAliasGate setAliasGate = new SetAliasGate();
    SubscribeGate subscribeGate = new SubscribeGate();
    UnsubscribeGate unsubscribeGate = new UnsubscribeGate();

    /**
     * Width in pixels from the current display metrics.
     */
    public int getScreenWidth() {
        Resources resources = this.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * Builds a new component for the given module; callers then call injectApp on it to refresh
     * the request fields.
     */
    public AppComponent createComponent(ServiceModule module) {
        return AppComponentImpl.builder().serviceModule(module).build();
    }

    public AppComponent getComponent() {
        return appComponent;
    }

    /**
     * The Volley queue is created on first use with the application context; the tag lets
     * cancelPendingRequests drop every request added with it.
     */
    public <T> void addToRequestQueue(Request<T> request, String tag) {
        request.setTag(tag);
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        requestQueue.add(request);
    }

    /**
     * Before the first addToRequestQueue the queue is still null, so there is nothing to cancel.
     */
    public void cancelPendingRequests(Object tag) {
        if (requestQueue != null) {
            requestQueue.cancelAll(tag);
        }
    }

    /**
     * Null if the package lookup in onCreate failed.
     */
    public PackageInfo getPackageInfo() {
        return packageInfo;
    }

    public static synchronized App getInstance(){
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate, so that classes in secondary dex files can
        // load.
        MultiDex.install(this);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // The default component is built first, so it exists before anything below runs.
        initComponent();
        TuSdk.init(getApplicationContext(), "YOUR_TUSDK_APP_KEY");
        // The Baidu map init and the package lookup share one try block; if the lookup fails,
        // packageInfo stays null.
        try{
            SDKInitializer.initialize(this);
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        }
        catch (PackageManager.NameNotFoundException e) {e.printStackTrace();}

        // Must come before registerReceivers and registerMiPushReceiver, which get the context
        // through getInstance().
        instance = this;
        Log.d(TAG, "isMyThread: " + isMainProcess());
        // Runs in every process, not only in the main one.
        uploadLocationZone();
        // WeChat, receivers and location setup run only in the main process.
        if (isMainProcess()) {
            if (wxApi == null) {
                wxApi = WXAPIFactory.createWXAPI(this.getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
                wxApi.registerApp("YOUR_WECHAT_APP_ID");
            }
            registerReceivers();
            UserLocation.init(this.getApplicationContext());
            // XG push is used only off MIUI; MIUI devices use MiPush below.
            if(!isMiui()) {
                initXgPush();
            }
        }
        // MiPush registration and its receiver run only in the main process, but the MiPush logger
        // is set in every process on MIUI.
        if (isMiui()){
            if (isMainProcess()) {
                registerMiPushReceiver();
                MiPushClient.registerPush(getApplicationContext(),
                        "YOUR_MIPUSH_APP_ID",
                        "YOUR_MIPUSH_APP_KEY"
                );
            }
            registerMiPush();
        }
    }
    /**
     * Created lazily under the lock, so concurrent callers share one Analytics.
     */
    public synchronized Analytics getAnalytics() {
        if (analytics == null) {
            analytics = new Analytics();
        }
        return analytics;
    }

    public String getChannel() {
        return ChannelUtil.getChannel(this);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onTrimMemory(int level) {
        // onTrimMemory exists from API 14 on, hence the guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            super.onTrimMemory(level);
        }
    }

    /**
     * Each of these actions matches one of the filters registered in registerReceivers.
     */
    public void broadcastLoginSuccess() {
        sendBroadcast(new Intent("USER_LOGIN_SUCCESS"));
    }

    public void broadcastLogout() {
        sendBroadcast(new Intent("USER_LOGOUT"));
    }

    public void broadcastLoginFailed() {
        sendBroadcast(new Intent("USER_LOGIN_FAILED"));
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }


    public void setCount(int count) {
        this.count = count;
    }
    public int getCount(){
        return count;
    }
    public void resetCount(){
        setCount(0);
    }

    public void initTestin(Context context){
        // The flag makes initialization one-shot for this App.
        if(testinInited==false){
            TestinAgent.init(context, "YOUR_TESTIN_APP_KEY");
            testinInited = true;
        }
    }

    /**
     * Every call forces local dispatch with a 5 second period and error-only logging. The tracker
     * is created once from R.string.ga_trackingId and cached under APP_TRACKER.
     */
    public synchronized Tracker getTracker(TrackerType trackerId) {
        GAServiceManager.getInstance().setForceLocalDispatch();
        GAServiceManager.getInstance().setLocalDispatchPeriod(5);
        GoogleAnalytics.getInstance(this).getLogger().setLogLevel(Logger.LogLevel.ERROR);

        TrackerType trackerType = TrackerType.APP_TRACKER;
        if (!trackers.containsKey(trackerType)) {
            Tracker t = GoogleAnalytics.getInstance(this).getTracker(getResources().getString(R.string.ga_trackingId));
            trackers.put(trackerType, t);
        }
        return trackers.get(trackerType);
    }

    public Tencent getTencent() {
        // Created on the first call, then reused.
        if (tencent == null) {
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this.getApplicationContext());
        }
        return tencent;
    }

    /**
     * Get singleton for the weibo share API
     *
     * @return singleton IWeiboShareAPI
     */
    public IWeiboShareAPI getWeiboApi() {
        // registerApp runs only once, when the API object is created.
        if (weiboApi == null) {
            weiboApi = WeiboShareSDK.createWeiboAPI(this.getApplicationContext(), "YOUR_WEIBO_APP_KEY");
            weiboApi.registerApp();
        }
        return weiboApi;
    }

    private void initXgPush() {
        // Turns on debug logging before registering.
        XGPushConfig.enableDebug(this, true);
        registerXgPush();
    }

    /**
     * A guest registers with USER_ID_GUEST_ followed by the current milliseconds, so each launch
     * gets a new account. A logged-in user registers as USER_ID_ plus the stored user id.
     */
    private void registerXgPush() {

        PushRegisterCallback resultHandler = new PushRegisterCallback(this);
        String userID;
        if (!fm.lvxing.util.UserPrefs.isLoginStateValid(getApplicationContext())) {
            userID = "USER_ID_GUEST_" + System.currentTimeMillis();
        } else {
            userID = "USER_ID_" + fm.lvxing.util.UserPrefs.getUserId(getApplicationContext()) ;
        }
        XGPushManager.registerPush(getApplicationContext(), userID, resultHandler);
    }

    private void registerMiPush() {
        com.xiaomi.mipush.sdk.Logger.setLogger(getApplicationContext(), new MiPushLogger(this));
    }

    /**
     * Listens for MPUSH_REGISTER_OK. onCreate calls this before MiPushClient.registerPush, so the
     * receiver is in place when registration completes.
     */
    private void registerMiPushReceiver() {
        final Context context = App.getInstance().getApplicationContext();
        final IntentFilter filter = new IntentFilter("MPUSH_REGISTER_OK");
        BroadcastReceiver miPushReceiver = new MiPushRegisterReceiver(this, context);
        registerReceiver(miPushReceiver, filter);
    }

    /**
     * True if the manufacturer string contains Xiaomi, or if the ro.miui.ui.version.name property
     * is non-empty. The property is checked only when the manufacturer test fails.
     */
    public Boolean isMiui() {
        Boolean result = false;
        if (Build.MANUFACTURER != null && Build.MANUFACTURER.contains("Xiaomi")) {
            result = true;
        } else {
            String miuiName = getSystemProperty("ro.miui.ui.version.name");
            //get the miui version string or null if not available
            if (miuiName != null && miuiName.length() > 0) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Runs getprop once per name and caches the first line of its output. On IOException null is
     * cached, so later calls return null without retrying. A null or empty name returns null and
     * is not cached.
     */
    public static String getSystemProperty(String propName) {
        if (propName == null || propName.length() == 0) {
            return null;
        }
        // See if we've cached this prop already
        if (sysPropCache.containsKey(propName)) {
            return sysPropCache.get(propName);
        }
        String line = null;
        BufferedReader bufReader = null;
        try {
            java.lang.Process process = Runtime.getRuntime().exec("getprop " + propName);
            bufReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            line = bufReader.readLine();
            // Closed here and again in finally; closing a BufferedReader a second time has no
            // effect.
            bufReader.close();
        } catch (IOException e) {
            Log.e(TAG, "Unable to read sysprop " + propName, e);
            sysPropCache.put(propName, line);
            return null;
        } finally {
            if (bufReader != null) {
                try {
                    bufReader.close();
                } catch (IOException e) {
                    Log.e(TAG, "Exception while closing InputStream", e);
                }
            }
        }
        sysPropCache.put(propName, line);
        return line;
    }


    /**
     * The main process is the running process whose pid matches ours and whose name equals the
     * package name.
     */
    private boolean isMainProcess() {
        boolean isMainProcess = false;
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        String selfPackageName = getPackageName();
        int selfPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == selfPid && selfPackageName.equals(info.processName)) {
                isMainProcess = true;
                break;
            }
        }
        return isMainProcess;
    }

    /**
     * Each receiver is bound to exactly one action string.
     */
    private void registerReceivers() {
        final Context context = App.getInstance().getApplicationContext();

        registerReceiver(new UserLoginReceiver(this, context),
                new IntentFilter("USER_LOGIN_SUCCESS"));
        registerReceiver(new UserLogoutReceiver(this, context),
                new IntentFilter("USER_LOGOUT"));
        registerReceiver(new LoginStateReceiver(this),
                new IntentFilter("USER_LOCATION_ZONE_CHANGED"));
        registerReceiver(new LocationUpdateReceiver(this, context),
                new IntentFilter("CURRENT_LOCATION_NOTIFY"));
        registerReceiver(new LocationZoneReceiver(this, context),
                new IntentFilter("CURRENT_LOCATION_ZONE_NOTIFY"));
        registerReceiver(new SetAliasResultReceiver(this),
                new IntentFilter("MPUSH_COMMAND_SET_ALIAS_DONE"));
        registerReceiver(new UnsetAliasResultReceiver(this),
                new IntentFilter("MPUSH_COMMAND_UNSET_ALIAS_DONE"));
        registerReceiver(new SubscribeResultReceiver(this),
                new IntentFilter("MPUSH_COMMAND_SUBSCRIBE_TOPIC_DONE"));
        registerReceiver(new UnsubscribeResultReceiver(this),
                new IntentFilter("MPUSH_COMMAND_UNSUBSCRIBE_TOPIC_DONE"));
    }

    /**
     * Only a new fix with both coordinates non-zero is reported. The lat, lng and type=baidu
     * params go into a fresh component, which injects this App before zoneRequester executes.
     */
    void reportLocation(double lat, double lng, boolean isNewLoc) {
        if (isNewLoc) {
            if(lat == 0 || lng == 0) return;
            Map<String, String> params = new HashMap<String, String>();
            params.put("lat", Double.toString(lat));
            params.put("lng", Double.toString(lng));
            params.put("type", "baidu");
            ServiceModule mapModule = new ServiceModule(this, params);
            createComponent(mapModule).injectApp(this);
            zoneRequester.execute();

        }

    }

    /**
     * On the first call, the last zone point and name come from UserPrefs. A lookup starts unless
     * the new point is under 10,000 m from that point: 12 km away triggers mapRequester.load, 3 km
     * does not. Because the test is written as !(d < 10000), a NaN distance also triggers a
     * lookup.
     */
    final void updateLocation(double lat, double lng) {
        Context context = App.getInstance().getApplicationContext();
        if(currentLocation == null) {
            latitude = fm.lvxing.util.UserPrefs.getGeoLastZoneLat(context);
            longitude = fm.lvxing.util.UserPrefs.getGeoLastZoneLng(context);
            currentLocation = fm.lvxing.util.UserPrefs.getGeoLastLocationZone(context);
        }
        if (!(UserLocation.distanceMeters(lng, lat, longitude, latitude) < 10000.0)) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("geo", lat + "," + lng);
            ServiceModule mapModule = new ServiceModule(this, params);
            createComponent(mapModule).injectApp(this);
            // This App is attached as the LoczoneCallback view that gets onLoczoneLoaded.
            mapRequester.attachView(this);
            mapRequester.load(lat, lng);
        }

    }

    @Override
    public void onLoczoneLoaded(LoczoneEntity entity, double lat, double lng) {
        if (currentLocation == null || !currentLocation.equals(entity.getLocation())) {
            currentLocation = entity.getLocation();
            latitude = lat;
            longitude = lng;

            Intent intent = new Intent("CURRENT_LOCATION_ZONE_NOTIFY");
            intent.putExtra("lat", lat);
            intent.putExtra("lng", lng);
            intent.putExtra("location", currentLocation);

            sendBroadcast(intent);
        }

    }

    /**
     * The tag is LOC_ZONE_ plus the saved zone, for example LOC_ZONE_OTHER when no zone is saved.
     * Nothing is sent until XG push has a non-empty token.
     */
    final void uploadLocationZone() {
        Context context = this.getApplicationContext();
        String zone = fm.lvxing.util.UserPrefs.getGeoLastLocationZone(context);
        if (zone == null || zone.length() == 0) {
            zone = "OTHER";
        }

        final String token = XGPushConfig.getToken(context);
        if ((token != null) && (token.length() != 0)) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("tag", "LOC_ZONE_" + zone);
            params.put("token", token);
            ServiceModule zoneModule = new ServiceModule(this, params);
            createComponent(zoneModule).injectApp(this);
            zoneNotifier.start();
        }
    }

    /**
     * Uses the same zone default as uploadLocationZone, but the work runs on a new thread in
     * LocationZoneTopicUpdater.
     */
    final void startLocationTask() {
        Context context = this.getApplicationContext();
        String zone = fm.lvxing.util.UserPrefs.getGeoLastLocationZone(context);
        if (zone == null || zone.length() == 0) {
            zone = "OTHER";
        }

        new Thread(new LocationZoneTopicUpdater(this, zone, context)).start();
    }

    public String getAppName() {
        return this.getResources().getString(R.string.app_name);
    }

    public boolean isLoggedIn() {
        return fm.lvxing.util.UserPrefs.isLoginStateValid(getApplicationContext());
    }

    /**
     * Default component built from a ServiceModule with no params; getComponent returns it, while
     * the request methods build their own.
     */
    private void initComponent() {
        appComponent = AppComponentImpl.builder().serviceModule(new ServiceModule(this)).build();
    }

    /**
     * Inner class, because it needs the enclosing App for getChannel and getTracker; the channel
     * is read once and stored as instanceId.
     */
    public class Analytics {
        private String instanceId = null;

        private Analytics() {
            if (instanceId == null) {
                instanceId = getChannel();
            }
        }

        /**
         * &aiid and &cd are set on the shared tracker. &cd is cleared after sending, so later hits
         * don't carry this screen name.
         */
        public void sendScreen(String screen) {
            Tracker t = getTracker(TrackerType.APP_TRACKER);
            //Send a screen view
            t.set("&aiid", instanceId);
            t.send(MapBuilder.createAppView().set("&cd", screen).build());
            t.set("&cd", null);
        }

        /**
         * value is widened to long for MapBuilder.createEvent.
         */
        public void sendEvent(String category, String action, String label, int value) {
            Tracker t = getTracker(TrackerType.APP_TRACKER);
            t.set("&aiid", instanceId);
            t.send(MapBuilder.createEvent(category, action, label, (long) value).build());
        }
    }

    class UnsubscribeGate extends BlockingValue {
        private UnsubscribeGate() {
            super();
        }
    }

    class SubscribeGate extends BlockingValue {
        private SubscribeGate() {
            super();
        }
    }

    class SetAliasGate extends BlockingValue {
        private SetAliasGate() {
            super();
        }
    }

    class UnsetAliasGate extends BlockingValue {
        private UnsetAliasGate() {
            super();
        }
    }

    /**
     * Binary lock built on wait/notify. The constructor releases it, so the first await passes at
     * once and closes it, and the next await blocks until release. It is not reentrant: a second
     * await on the same thread without a release in between blocks.
     */
    public static class Latch {
        private boolean opened = false;

        public Latch() {
            release();
        }

        /**
         * An interrupt is logged and the wait resumes, so await returns only after it has taken
         * the latch.
         */
        public synchronized void await() {
            while (opened == false) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            opened = false;
        }

        public synchronized void release() {
            opened = true;
            // notify wakes a single waiter, which is enough because only one await can take the
            // opened latch.
            notify();
        }

        /**
         * begin and end are aliases for await and release.
         */
        public void begin() {
            await();
        }

        public void end() {
            release();
        }
    }

    /**
     * Single-slot hand-off: getResult blocks until setResult, then empties the slot. A second
     * setResult before getResult overwrites the value.
     */
    private abstract class BlockingValue {
        public boolean ready = false;
        public long value = 0;

        private boolean isReady() {
            return ready;
        }

        public synchronized void setResult(long value) {
            ready = true;
            this.value = value;
            notify();
        }

        /**
         * An interrupt is logged and waiting continues, so getResult returns only after a
         * setResult. The value field keeps the last result even after ready is cleared.
         */
        public synchronized long getResult() {
            while (isReady() == false) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            ready = false;
            return value;
        }
    }


}
