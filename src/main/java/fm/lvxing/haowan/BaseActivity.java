/*
 * Shared base for the app's screens, giving each subclass dependency-injection setup, broadcast
 * receiver bookkeeping, login and logout listener registration, a login gate, screen metrics and
 * an analytics wrapper. onCreate injects the activity, caches the channel id in a static field,
 * registers a one-time focus receiver and adds the tool refresh and reset listeners; onDestroy
 * unregisters each receiver it registered and then runs the destroy callbacks. requireLogin either
 * runs an action at once, or wraps it in LoginCallback, stores a LoginCancelTask and opens
 * LoginActivity; onActivityResult runs that task when the login screen comes back cancelled. The
 * static fields currentActivity, appInstanceId and focusNotified are shared by all instances.
 */
package fm.lvxing.haowan;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.google.gson.Gson;

import fm.lvxing.domain.entity.User;
import fm.lvxing.domain.entity.UserProfileEntity;
import fm.lvxing.haowan.component.ActivityComponent;
import fm.lvxing.haowan.component.ActivityInjector;
import fm.lvxing.haowan.component.AppComponent;
import fm.lvxing.haowan.component.AppComponentImpl;
import fm.lvxing.haowan.di.ActivityTaskFactory;
import fm.lvxing.haowan.di.ServiceModule;
import fm.lvxing.haowan.ui.EditUserProfileActivity;
import fm.lvxing.haowan.ui.LoginActivity;
import fm.lvxing.haowan.ui.MainActivity;
import fm.lvxing.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseActivity extends AppCompatActivity {

    private static final String TAG = BaseActivity.class.getSimpleName();

    /**
     * Set in onResume and cleared in onPause, so it holds the resumed activity, or null while none
     * is in the foreground.
     */
    private static BaseActivity currentActivity;

    public static String pendingUrl = null;

    /**
     * Static and shared by all activities: once FocusReceiver sets it to true, later onCreate
     * calls stop registering a focus receiver.
     */
    static Boolean focusNotified = false;

    public BaseActivity() {
    }

    /**
     * 监听位置未知的广播
     */
    private BroadcastReceiver focusReceiver = null;

    public Gson gson;

    /**
     * 当前生命周期 是否在OnStart 与OnStop之间
     */
    Boolean isStarted = false;

    /**
     * Channel string read by the first onCreate and reused by every later activity and by
     * AnalyticsTracker.
     */
    private static String appInstanceId = null;

    /**
     * 请求登录的request code
     */
    private static int loginRequestCode = 9018;

    private BroadcastReceiver loginReceiver;

    private BroadcastReceiver logoutReceiver;

    /**
     * Entries are set to null rather than removed when unregistered, so the list can hold null
     * slots.
     */
    private List<ReceiverEntry> receivers = new ArrayList<>();

    List<LoginListener> loginListeners = new ArrayList<>();

    List<LogoutListener> logoutListeners = new ArrayList<>();

    /**
     * Cancel task stored by requireLogin; it is run once and cleared when the login screen returns
     * RESULT_CANCELED.
     */
    private Runnable pendingLoginAction;

    App.Latch appStateA = new App.Latch();
    App.Latch appStateB = new App.Latch();

    /**
     * onDestroy runs these in insertion order.
     */
    private List<DestroyCallback> destroyCallbacks = new ArrayList<>();

    @Deprecated
    private App.Latch appStateC = new App.Latch();

    private List<Object> pendingObjects = new ArrayList<>();
    private int pendingState = -1;
    private boolean isReady = false;

    private AnalyticsTracker analyticsTracker;

    protected AppComponent getAppComponent() {
        return ((App) getApplication()).getComponent();
    }

    /**
     * Builds a fresh app component whose service module gets the given parameters; it is not
     * stored, so getAppComponent still returns the application's own component.
     */
    public AppComponent createAppComponent(Map<String, String> parameters) {
        return AppComponentImpl.builder()
                .serviceModule(new ServiceModule(((App) getApplication()), parameters))
                .build();
    }

    /**
     * Each call builds a new activity component on top of the application component;
     * createComponent and runTask are aliases that build one the same way.
     */
    public ActivityInjector createActivityComponent(ActivityTaskFactory activityTaskFactory) {
        return ActivityComponent.builder()
                .applicationComponent(getAppComponent())
                .activityModule(activityTaskFactory).build();
    }

    public ActivityInjector createComponent(ActivityTaskFactory activityTaskFactory) {
        return createActivityComponent(activityTaskFactory);
    }

    public ActivityInjector runTask(ActivityTaskFactory activityTaskFactory) {
        return createActivityComponent(activityTaskFactory);
    }

    public synchronized static BaseActivity getCurrent() {
        return currentActivity;
    }

    /**
     * Null or empty text is skipped, so no blank toast is shown.
     */
    public void showToast(String txt) {
        if (!TextUtils.isEmpty(txt)) {
            Toast.makeText(getApplicationContext(), txt, Toast.LENGTH_SHORT).show();
        }
    }

    public void logDebug(String msg) {
        Log.d("nahaowan", msg);
    }

    public void installApk(String filePath) {

        Intent intent = new Intent();
        //执行动作
        intent.setAction(Intent.ACTION_VIEW);
        //执行的数据类型
        intent.setDataAndType(Uri.parse("file://" + filePath), "application/vnd.android.package-archive");
        // NEW_TASK makes the package installer start in a task of its own.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A subclass that overrides isStatusBarTranslucent to return true gets the split action
        // bar option applied before super.onCreate runs.
        if (isStatusBarTranslucent()) {
            applyUiOptions();
        }

        super.onCreate(savedInstanceState);

        getAppComponent().injectBaseActivity(this);

        gson = new Gson();

        ((App) getApplication()).initTestin(this);

        // Only the first activity created reads the channel; later ones reuse the static value.
        if (appInstanceId == null) {
            appInstanceId = App.getInstance().getChannel();
        }

        com.c.a.a_2.a(appInstanceId);

        // Registered at most once per activity, and not at all once an earlier receiver has set
        // focusNotified.
        if (null == focusReceiver && focusNotified == false) {
            focusReceiver = new FocusReceiver(this);
            addReceiver("__INTERNAL_LOCATION_UNKNOW__", focusReceiver);
        }

        //add tool login and logout callbacks
        addLoginListener(new ToolRefreshCallback(this));
        // Each onCreate adds a new pair of tool callbacks for this activity.
        addLogoutListener(new ToolResetCallback(this));

    }

    public void addReceiver(String key, BroadcastReceiver receiver) {
        // The entry is recorded as well as registered, so onDestroy can find and unregister it.
        receivers.add(new ReceiverEntry(key, receiver));
        registerReceiver(receiver, new IntentFilter(key));
    }

    /**
     * Matches by equals and unregisters each matching entry; a receiver not in the list is left
     * alone. The slot becomes null instead of being removed, which keeps the loop indexes valid.
     */
    public synchronized void removeReceiver(BroadcastReceiver receiver) {
        for (int i = 0; i < receivers.size(); i++) {
            ReceiverEntry receiverEntry = receivers.get(i);
            if (null != receiverEntry && null != receiverEntry.receiver && receiverEntry.receiver.equals(receiver)) {
                unregisterReceiver(receiverEntry.receiver);
                receiverEntry.receiver = null;
                receivers.set(i, null);
            }
        }
    }

    private void postLoginListenerChange(String verb, LoginListener listener) {
        // The change is run right away on the calling thread, not posted.
        new EventListenerChange(this, verb, listener).run();
    }

    public synchronized void addLoginListener(LoginListener listener) {
        postLoginListenerChange("ADD", listener);

        // The login receiver is created when the first listener is added and kept until onDestroy;
        // removing listeners does not unregister it.
        if (null == loginReceiver) {
            loginReceiver = new EventListenerNotifier(this);
            registerReceiver(loginReceiver, new IntentFilter("USER_LOGIN_SUCCESS"));//登录成功
        }
    }

    public synchronized void removeLoginListener(LoginListener listener) {
        postLoginListenerChange("REMOVE", listener);
    }

    private void postLogoutListenerChange(String verb, LogoutListener listener) {
        new ActionListenerChange(this, verb, listener).run();
    }

    public synchronized void addLogoutListener(LogoutListener listener) {
        postLogoutListenerChange("ADD", listener);

        // The logout receiver is created when the first logout listener is added and is
        // unregistered only in onDestroy.
        if (null == logoutReceiver) {
            logoutReceiver = new ActionListenerNotifier(this);
            registerReceiver(logoutReceiver, new IntentFilter("USER_LOGOUT"));//退出登录
        }
    }

    public synchronized void removeLogoutListener(LogoutListener listener) {
        postLogoutListenerChange("REMOVE", listener);
    }

    public interface LoginListener {
        void onLogin();
    }

    public interface LogoutListener {
        void onLogout();
    }

    public interface DestroyCallback {
        void onCleanup();
    }

    public void addDestroyCallback(@NonNull DestroyCallback destroyCallback) {
        // A callback already in the list (by equals) is not added again, so it runs once per
        // destroy.
        if (!destroyCallbacks.contains(destroyCallback)) {
            destroyCallbacks.add(destroyCallback);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters each live entry, the focus receiver included; entries already removed
        // through removeReceiver are null and skipped.
        for (int i = 0, size = receivers.size(); i < size; i++) {
            ReceiverEntry receiverEntry = receivers.get(i);
            if (null != receiverEntry && null != receiverEntry.receiver) {
                unregisterReceiver(receiverEntry.receiver);
                receiverEntry.receiver = null;
                receivers.set(i, null);
            }
        }

        // The login and logout receivers are kept outside the receivers list and need their own
        // unregister calls.
        if (null != loginReceiver) {
            unregisterReceiver(loginReceiver);
        }
        if (null != logoutReceiver) {
            unregisterReceiver(logoutReceiver);
        }

        // Callbacks run after all receivers are unregistered and before super.onDestroy.
        for (DestroyCallback destroyCallback : destroyCallbacks) {
            if (null != destroyCallback) {
                destroyCallback.onCleanup();
            }
        }

        super.onDestroy();
    }

    @Override
    protected void onStart() {
        isStarted = true;
        super.onStart();
    }

    @Override
    protected void onStop() {
        isStarted = false;
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause clearing it, so getCurrent returns null between one activity's pause
        // and the next one's resume.
        currentActivity = this;
        com.c.a.b_2.b(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        currentActivity = null;
        com.c.a.b_2.a(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent calls see the newest one.
        setIntent(intent);
    }

    /**
     * Width in pixels of the default display; getDisplayWidth returns the same value.
     */
    public int getScreenWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public int getDisplayWidth() {
        return getScreenWidth();
    }

    public int getScreenHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    public interface LayoutReadyListener {
        void onLayoutReady();
    }

    /**
     * A null view or a dead observer is ignored; otherwise a LayoutListener is attached with this
     * activity, the view and the listener.
     */
    public void addViewLayoutListener(View view, final LayoutReadyListener listener) {
        if (null != view) {
            final ViewTreeObserver observer = view.getViewTreeObserver();
            if (null != observer && observer.isAlive()) {
                observer.addOnGlobalLayoutListener(new LayoutListener(this, view, listener));
            }
        }
    }

    public void addWindowLayoutListener(LayoutReadyListener listener) {
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ActivityLayoutListener(this, listener));
    }

    public AnalyticsTracker getTracker() {
        return getAnalyticsTracker();
    }

    /**
     * Created on first use and then kept for the life of the activity; synchronized so concurrent
     * callers get the same instance.
     */
    public synchronized AnalyticsTracker getAnalyticsTracker() {
        if (null == analyticsTracker) {
            analyticsTracker = new AnalyticsTracker();
        }
        return analyticsTracker;
    }

    /**
     * Inner class, so it can call getApplication on the owning activity.
     */
    public class AnalyticsTracker {

        private String trackingId = null;

        private AnalyticsTracker() {
            // trackingId is always null at this point, so the tracker takes appInstanceId as it
            // stands when the tracker is created.
            if (null == trackingId) {
                trackingId = appInstanceId;
            }
        }

        public void trackScreen(String screenName) {
            Tracker tracker = ((App) getApplication()).getTracker(App.TrackerType.APP_TRACKER);
            // Each hit carries the channel id in the &aiid field.
            tracker.set("&aiid", trackingId);
            tracker.send(MapBuilder.createAppView().set("&cd", screenName).build());
            // Clears the screen name after sending, so later hits on the shared tracker do not
            // inherit it.
            tracker.set("&cd", null);
        }

        /**
         * trackPage and trackPageView both pass straight through to trackScreen.
         */
        public void trackPage(String screenName) {
            trackScreen(screenName);
        }

        public void trackPageView(String screenName) {
            trackScreen(screenName);
        }

        public void trackEvent(String categoryId, String actionId, String labelId, int value) {
            Tracker tracker = ((App) getApplication()).getTracker(App.TrackerType.APP_TRACKER);
            tracker.set("&aiid", trackingId);
            // The int value is widened to long because MapBuilder.createEvent takes a Long.
            tracker.send(MapBuilder.createEvent(categoryId, actionId, labelId, (long) value).build());
        }
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform dimen by name; if the id is not found the method returns 0.
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            result = getResources().getDimensionPixelSize(resId);
        }
        return result;
    }

    public boolean isStatusBarTranslucent() {
        return false;
    }

    @SuppressLint("NewApi")
    public void applyUiOptions() {
        getWindow().setUiOptions(ActivityInfo.UIOPTION_SPLIT_ACTION_BAR_WHEN_NARROW);
    }

    public String getUserToken() {
        return App.getInstance().getAppName();
    }

    /**
     * 检查是否已经完善个人信息，未完善则打开资料编辑页
     */
    synchronized void ensureProfileCompleted() {
        UserProfileEntity.HeadimgType headImgType = UserPrefs.getHeadimgType(this);
        User.Sex currentSex = UserPrefs.getSex(this);

        // All three must hold. For example, a custom head image and a changed nickname with sex
        // UNKNOW count as incomplete, so the editor opens.
        boolean userProfileCompleted =
                headImgType == UserProfileEntity.HeadimgType.CUSTOM &&
                        !UserPrefs.isNicknameDefault(this) &&
                        currentSex != User.Sex.UNKNOW;

        if (!userProfileCompleted) {
            Intent intent = new Intent(this, EditUserProfileActivity.class);
            intent.putExtra("title", "请完善个人资料");
            intent.putExtra("must_complete", true);
            // Request code 438 differs from loginRequestCode, so onActivityResult does not treat
            // the editor's result as a cancelled login.
            startActivityForResult(intent, 438);
        }
    }

    public void runAction(LoginListener runnable) {
        requireLogin(runnable);
    }

    public void requireLogin(final LoginListener runnable) {
        // When logged in, the action runs at once and the profile check follows; a null action
        // skips both.
        if (UserPrefs.isLoginStateValid(this)) {
            if (null != runnable) {
                runnable.onLogin();
                ensureProfileCompleted();
            }
        } else {
            // LoginCallback runs the action and the profile check once its onLogin is called, then
            // removes itself; LoginCancelTask removes the same callback if the login is cancelled.
            LoginCallback listener = new LoginCallback(this, runnable);
            // Only one cancel task is kept, so a second requireLogin call before the first returns
            // replaces the earlier task.
            pendingLoginAction = new LoginCancelTask(this, listener);
            addLoginListener(listener);
            startActivityForResult(new Intent(this, LoginActivity.class), loginRequestCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleanup happens only for a cancelled result on the login request code while a task is
        // stored.
        if (requestCode == loginRequestCode && resultCode == RESULT_CANCELED && pendingLoginAction != null) {
            pendingLoginAction.run();
            pendingLoginAction = null;
        }
    }

    public void openMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
    }

    public void showPromptDialog(final int userId, final String content) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        // Both buttons send the same IGNORE broadcast; only the positive button also opens the
        // follow page for userId.
        dialog.setTitle("提醒：")
                .setMessage(content)
                .setNegativeButton("忽略", new IgnoreClickListener(this))
                .setPositiveButton("查看", new OpenPageClickListener(this, userId))
                .show();
    }

    void openFollowPage(int userId) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("PAGE", PageType.FOLLOW);
        intent.putExtra("INT", userId);
        startActivity(intent);
    }

    /**
     * The key is stored with each receiver, but only the receiver is read by this class.
     */
    private class ReceiverEntry {
        private ReceiverEntry(String key, BroadcastReceiver receiver) {
            this.key = key;
            this.receiver = receiver;
        }

        String key;
        BroadcastReceiver receiver;
    }

}
