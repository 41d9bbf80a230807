/*
 * Launch screen that hides the system bars, writes default user preferences on first run, then
 * fades the splash background in over three seconds while background work starts. startSplash
 * starts the pose-list load and the device-info upload as RxJava observables that run on a new
 * thread and deliver on the main thread. It starts PrestrainPoseService only on a connected
 * non-Wi-Fi network and reports the channel to the app tracker with a Splash app view. What
 * happens when the fade ends is up to SplashAnimationListener.
 */
package fm.lvxing.haowan.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;

import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.google.gson.Gson;

import fm.lvxing.domain.entity.PoseListEntity;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.haowan.App;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.service.PrestrainPoseService;
import fm.lvxing.tejia.R;
import fm.lvxing.util.CommonUtils;
import fm.lvxing.util.UserPrefs;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashActivity extends BaseActivity {

    private static boolean sLaunched = false;
    private Context context = this;
    /**
     * Default channel, replaced in startSplash by the value from App.
     */
    public String channel = "offical";

    public View decorView;
    /**
     * System UI flags read just before entering immersive mode; it stays 0 below API 14.
     */
    private int savedUiFlags;

    Gson gson2;

    @Override
    @SuppressLint("CutPasteId")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /* 1.配置一些Activity属性 */
        decorView = getWindow().getDecorView();
        // decorView has to be set before this call, which reads and writes its system UI flags.
        enterImmersiveMode();
        /* 2.设置Layout */
        setContentView(R.layout.splash);
        splashImage = (ImageView) findViewById(R.id.app_splash_image);
        splashBackground = findViewById(R.id.app_splash_background);
        /* 3.轻量级操作 */
        if (UserPrefs.getIsFirst(context).equals("true")) {
            UserPrefs.saveUser(context, "", 0, "", 0L, "");
            UserPrefs.setIsFirst(context, "false");
        }

        startSplash();
    }

    public View splashBackground;
    private ImageView splashImage;

    private void startSplash() {
        // Alpha goes from 0.4 to 1.0 over 3000 ms, drawn on a hardware layer.
        AnimationSet splashAnimSet = new AnimationSet(false);
        AlphaAnimation splashAlphaAnim = new AlphaAnimation(0.4f, 1.0f);
        splashAnimSet.addAnimation(splashAlphaAnim);
        splashAnimSet.setDuration(3000);
        splashBackground.setAnimation(splashAnimSet);
        splashBackground.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        splashAnimSet.setAnimationListener(new SplashAnimationListener(this));
        splashBackground.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        gson2 = new Gson();
        loadPoseList();
        // Constructing PoseListLoader is what starts the device-info upload; the instance itself
        // is not kept.
        new PoseListLoader();
        // With no connection or on Wi-Fi the preload service is not started.
        if(CommonUtils.isNetworkConnected(this)&&(!CommonUtils.isWifiConnected(this))){
        Intent intent =new Intent(this,PrestrainPoseService.class);
        startService(intent);
        }
        ((App)getApplication()).initTestin(this);
        channel = App.getInstance().getChannel();
        com.c.a.a_2.a(channel);
        /* 渠道号统计 */
        Tracker t2 = ((App) getApplication()).getTracker(App.TrackerType.APP_TRACKER);
        // Setting the channel on the tracker before sending makes it part of the Splash app-view
        // hit.
        t2.set("&aiid", channel); // 设置渠道号
        t2.send(MapBuilder.createAppView()
                .set("&cd", "Splash")// Screen Name
                .build());

    }

    class NullableResponse extends ResponseResult<Nullable> {
    }

    /**
     * SplashPoseOnSubscribe runs on a new thread on each call, and SplashPoseSubscriber gets its
     * results on the main thread, so it can touch views.
     */
    private void loadPoseList() {
        Observable.create(
                new SplashPoseOnSubscribe(this)
        ).subscribeOn(Schedulers.newThread())
         .observeOn(AndroidSchedulers.mainThread())
         .subscribe(new SplashPoseSubscriber(this));
    }

    class PoseListResponse extends ResponseResult<PoseListEntity> {
    }

    class PoseListLoader {
        /**
         * Exposes the outer activity; the on-subscribe and subscriber objects created below
         * receive both this loader and the activity.
         */
        final SplashActivity activity = SplashActivity.this;

        public PoseListLoader() {
            Observable.create(
                    new DeviceInfoUploadOnSubscribe(this, SplashActivity.this)
            ).subscribeOn(Schedulers.newThread())
             .observeOn(AndroidSchedulers.mainThread())
             .subscribe(new SplashEventSubscriber(this, SplashActivity.this));
        }
    }


    /**
     * 处理生命周期相关的事项
     */
    @Override
    protected void onResume() {
        super.onResume();
        com.c.a.b_2.b(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.c.a.b_2.a(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @SuppressLint("NewApi")
    final void prepareWindow() {}

    /**
     * ORs flags into the current system UI flags by API level: below 14 nothing changes, 14–15
     * hides navigation only, 16–18 also goes fullscreen with a stable layout behind the bars, and
     * 19 and up adds IMMERSIVE so the bars stay hidden during interaction until the user swipes.
     * Starting from the saved value keeps any flags already set.
     */
    @SuppressLint("NewApi")
    private void enterImmersiveMode() {
        /* 更改system UI显示 */
        int newUiOptions;

        int sdkInt = Build.VERSION.SDK_INT;

        if (sdkInt < 14) {
            ;
        }
        else if (sdkInt < 16) {
            savedUiFlags = decorView.getSystemUiVisibility();

            newUiOptions = savedUiFlags;

            newUiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

            decorView.setSystemUiVisibility(newUiOptions);
        }
        else if (sdkInt < 19) {
            savedUiFlags = decorView.getSystemUiVisibility();

            newUiOptions = savedUiFlags;

            newUiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

            newUiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN;

             newUiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;

            newUiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

            newUiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

            decorView.setSystemUiVisibility(newUiOptions);
        }
        else {
            savedUiFlags = decorView.getSystemUiVisibility();

            newUiOptions = savedUiFlags;
            newUiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

            newUiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN;

             newUiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;

            newUiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

            newUiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

            newUiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE;

            decorView.setSystemUiVisibility(newUiOptions);
        }
    }

    /**
     * Returns the telephony device id; the call needs the READ_PHONE_STATE permission and may
     * return null on devices without telephony.
     */
    final String getDeviceId3() {
        return ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
    }
}
