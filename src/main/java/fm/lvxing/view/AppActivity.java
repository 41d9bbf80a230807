/*
 * Base activity that the app's screens extend to share lifecycle bookkeeping. It records receivers
 * registered through registerBroadcastReceiver. It also lazily creates single receivers for the
 * USER_LOGIN_SUCCESS and USER_LOGOUT actions, which fan out to listener lists. onDestroy
 * unregisters all of these and then notifies OnDestroyListeners. It further offers one-shot
 * callbacks after the first global layout, a per-activity GaTracker stamped with the installer id
 * from the application's channel, and screen and status-bar measurements; subclasses must call
 * super.onCreate and super.onDestroy for any of this to take effect.
 */
package fm.lvxing.view;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.lotuseed.android.Lotuseed;
import com.testin.agent.TestinAgent;

import fm.lvxing.haowan.App;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public abstract class AppActivity extends AppCompatActivity
{
  private static final String TAG = AppActivity.class.getSimpleName();

  /**
   * Static, so it is shared by every AppActivity in the process: once any activity handles the
   * location-unknown broadcast, activities created later skip registering the receiver.
   */
  private static Boolean locationUnknowErrorShown = false;
  private BroadcastReceiver locationUnknowErrorReceiver = null;

  /**
   * True between onStart and onStop; the location receiver uses it to ignore broadcasts while this
   * activity is not started.
   */
  private Boolean isStarted = false;


  protected
  @Override
  void onCreate(Bundle savedInstanceState)
  {
    // hasSmartBarSupport returns false here, so setupSmartBar only runs in a subclass that
    // overrides it, and then before super.onCreate.
    if (hasSmartBarSupport())
    {
      setupSmartBar();
    }

    super.onCreate(savedInstanceState);

    ((App)getApplication()).initTestin(this);

    // Static and filled once per process from the application's channel; each GaTracker built
    // afterwards copies this value.
    if (gaAppInstallerId == null)
    {
      gaAppInstallerId = ((App) getApplication()).getChannel();
    }

    // 获取位置失败广播接收器
    if (locationUnknowErrorReceiver == null && !locationUnknowErrorShown)
    {
      // Registered through registerBroadcastReceiver rather than directly, so onDestroy
      // unregisters it along with the other tracked receivers.
      locationUnknowErrorReceiver = new BroadcastReceiver()
      {
        @Override
        public void onReceive(Context ctx, Intent intent)
        {
          // Requiring window focus and the started state means only the foreground activity claims
          // the one-time static flag.
          if (hasWindowFocus() && isStarted && !locationUnknowErrorShown)
          {
            locationUnknowErrorShown = true;
            Log.d(TAG, "locationUnknowErrorReceiver() called.");
          }
        }
      };

      registerBroadcastReceiver("__INTERNAL_LOCATION_UNKNOW__", locationUnknowErrorReceiver);
    }
  }

  // 注册 ACTION 连接广播接收器 和 ACTION
  // Register broadcast listener with filter ACTION
  public void registerBroadcastReceiver(String key, BroadcastReceiver receiver)
  {
    // Each registration gets its own single-entry map, so one key can be recorded with several
    // receivers; both unregister methods and onDestroy walk these maps.
    HashMap<String, BroadcastReceiver> map = new HashMap<>();
    map.put(key, receiver);
    __broadCastReceiverList.add(map);
    registerReceiver(receiver, new IntentFilter(key));
  }

  /**
   * Unregisters every receiver recorded under filterKey. Matched slots are set to null rather than
   * removed, so indices stay stable during the loop and the list never shrinks. onDestroy skips
   * the null slots, so these receivers are not unregistered a second time.
   */
  public void unregisterBroadcastReceiver(String filterKey)
  {
    for (int i = 0; i < __broadCastReceiverList.size(); i++)
    {
      HashMap<String, BroadcastReceiver> map = __broadCastReceiverList.get(i);
      if (map != null)
      {
        boolean hit = false;
        Set<String> kSet = map.keySet();
        for (String k : kSet)
        {
          if (k.equals(filterKey))
          {
            BroadcastReceiver br = map.get(k);
            unregisterReceiver(br);
            hit = true;
          }
        }

        if (hit)
        {
          __broadCastReceiverList.set(i, null);
        }
      }
    }
  }

  /**
   * Same walk as the key-based version, but it matches by receiver equality instead of key;
   * matched slots are nulled in the same way.
   */
  public void unregisterBroadcastReceiver(BroadcastReceiver receiver)
  {
    for (int i = 0; i < __broadCastReceiverList.size(); i++)
    {
      HashMap<String, BroadcastReceiver> map = __broadCastReceiverList.get(i);
      if (map != null)
      {
        boolean hit = false;
        Set<String> kSet = map.keySet();
        for (String k : kSet)
        {
          BroadcastReceiver br = map.get(k);
          if (br.equals(receiver))
          {
            unregisterReceiver(br);
            hit = true;
          }
        }

        if (hit)
        {
          __broadCastReceiverList.set(i, null);
        }
      }
    }
  }

  /**
   * Although declared after the methods, it is initialised at construction like any field
   * initializer, so it is never null when onCreate registers into it.
   */
  private List<HashMap<String, BroadcastReceiver>> __broadCastReceiverList = new ArrayList<HashMap<String, BroadcastReceiver>>();


  // 监听用户登录的广播接收器
  // Add user-login-successful Event listener
  private BroadcastReceiver __uLoginReceiver;

  private List<OnUserLoginListener> __uLoginListenerList = new ArrayList<OnUserLoginListener>();
  private App.Latch __uLoginLocker = new App.Latch();
  /**
   * The Runnable is invoked with run() on the calling thread, not on a new thread; the change
   * happens between __uLoginLocker.begin() and end(). ADD ignores a listener already present, so
   * adding twice still gives one callback per broadcast, and REMOVE of an absent listener does
   * nothing.
   */
  private void __uLoginListenerListOperation(final String opt, final OnUserLoginListener l)
  {
    new Runnable()
    {
      @Override
      public void run()
      {
        __uLoginLocker.begin();
        if (opt.equals("ADD"))
        {
          if (!__uLoginListenerList.contains(l))
          {
            __uLoginListenerList.add(l);
          }
        }
        else if (opt.equals("REMOVE"))
        {
          if (__uLoginListenerList.contains(l))
          {
            __uLoginListenerList.remove(l);
          }
        }
        __uLoginLocker.end();
      }
    }.run();
  }

  /**
   * The first call also creates and registers the single USER_LOGIN_SUCCESS receiver; later calls
   * only add to the list. Removing every listener leaves that receiver registered until onDestroy.
   */
  public synchronized void addOnUserLoginListener(OnUserLoginListener l)
  {
    __uLoginListenerListOperation("ADD", l);

    if (__uLoginReceiver == null)
    {
      __uLoginReceiver = new BroadcastReceiver()
      {
        @Override
        public void onReceive(Context context, Intent intent)
        {
          __uLoginLocker.begin();
          // The list is copied inside the latch and the listeners are called outside it, so a
          // listener may add or remove listeners from onUserLogin without touching the list being
          // iterated.
          List<OnUserLoginListener> ls = new ArrayList<OnUserLoginListener>(__uLoginListenerList);
          __uLoginLocker.end();
          for (OnUserLoginListener l : ls)
          {
            l.onUserLogin();
          }
        }
      };
      registerReceiver(__uLoginReceiver, new IntentFilter("USER_LOGIN_SUCCESS"));
    }
  }

  public synchronized void removeOnUserLoginListener(OnUserLoginListener l)
  {
    __uLoginListenerListOperation("REMOVE", l);
  }

  private BroadcastReceiver __uLogoutReceiver;

  private List<OnUserLogoutListener> __uLogoutListenerList = new ArrayList<OnUserLogoutListener>();
  private App.Latch __uLogoutLocker = new App.Latch();
  /**
   * Mirrors the login list operation for logout listeners, guarded by its own separate latch.
   */
  private void __uLogoutListenerListOperation(final String opt, final OnUserLogoutListener l)
  {
    new Runnable()
    {
      @Override
      public void run()
      {
        __uLogoutLocker.begin();
        if (opt.equals("ADD"))
        {
          if (!__uLogoutListenerList.contains(l))
          {
            __uLogoutListenerList.add(l);
          }
        }
        else if (opt.equals("REMOVE"))
        {
          if (__uLogoutListenerList.contains(l))
          {
            __uLogoutListenerList.remove(l);
          }
        }
        __uLogoutLocker.end();
      }
    }.run();
  }

  /**
   * Like addOnUserLoginListener, this lazily registers one USER_LOGOUT receiver on the first call.
   */
  public synchronized void addOnUserLogoutListener(OnUserLogoutListener l)
  {
    __uLogoutListenerListOperation("ADD", l);

    if (__uLogoutReceiver == null)
    {
      __uLogoutReceiver = new BroadcastReceiver()
      {
        @Override
        public void onReceive(Context context, Intent intent)
        {
          __uLogoutLocker.begin();
          // Same snapshot-then-notify order as the login receiver, so logout listeners may change
          // the list while being called.
          List<OnUserLogoutListener> ls = new ArrayList<OnUserLogoutListener>(__uLogoutListenerList);
          __uLogoutLocker.end();
          for (OnUserLogoutListener l : ls)
          {
            l.onUserLogout();
          }
        }
      };
      registerReceiver(__uLogoutReceiver, new IntentFilter("USER_LOGOUT"));
    }
  }

  public synchronized void removeOnUserLogoutListener(OnUserLogoutListener l)
  {
    __uLogoutListenerListOperation("REMOVE", l);
  }

  /**
   * These three senders only delegate to the App singleton and hold no state of their own.
   */
  public void sendUserLoginBroadcast()
  {
    App.getInstance().broadcastLoginSuccess();
  }

  public void sendUserLogoutBroadcast()
  {
    App.getInstance().broadcastLogout();
  }

  public void sendUserLoginFailedBroadcast()
  {
    App.getInstance().broadcastLoginFailed();
  }

  public interface OnUserLoginListener
  {
    void onUserLogin();
  }

  public interface OnUserLogoutListener
  {
    void onUserLogout();
  }

  public interface OnUserLoginFailedListener
  {
    void onUserLoginFailed();
  }

  /* Global Event Listeners */
  private List<OnDestroyListener> __uDestroyListenerList = new ArrayList<OnDestroyListener>();
  /**
   * Duplicate adds are ignored, so each listener gets at most one onDestroy call.
   */
  public void addOnDestroyListener(@NonNull OnDestroyListener l)
  {
    if (!__uDestroyListenerList.contains(l))
    {
      __uDestroyListenerList.add(l);
    }
  }

  public void removeOnDestroyListener(@NonNull OnDestroyListener l)
  {
    if (__uDestroyListenerList.contains(l))
    {
      __uDestroyListenerList.remove(l);
    }
  }

  /**
   * Unregisters the tracked receivers first, then the login and logout receivers. It then notifies
   * destroy listeners over a copy of the list, so they may remove themselves. super.onDestroy runs
   * last.
   */
  protected
  @Override
  void onDestroy()
  {
    // 注销广播接收器
    for (HashMap<String, BroadcastReceiver> map : __broadCastReceiverList)
    {
      if (map != null)
      {
        Set<String> kSet = map.keySet();
        for (String k : kSet)
        {
          BroadcastReceiver br = map.get(k);
          unregisterReceiver(br);
        }
      }
    }
    // These receivers exist only after a first add*Listener call, and unregisterReceiver throws
    // for a receiver that was never registered, hence the null checks.
    if (__uLoginReceiver != null)
    {
      unregisterReceiver(__uLoginReceiver);
    }
    if (__uLogoutReceiver != null)
    {
      unregisterReceiver(__uLogoutReceiver);
    }

    for (OnDestroyListener l : new ArrayList<OnDestroyListener>(__uDestroyListenerList))
    {
      if (l != null)
      {
        l.onDestroy();
      }
    }

    super.onDestroy();
  }

  protected
  @Override
  void onStart()
  {
    isStarted = true;
    super.onStart();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
      && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
    {
    }
  }

  protected
  @Override
  void onStop()
  {
    isStarted = false;
    super.onStop();
    TestinAgent.onStop(this);
  }

  protected
  @Override
  void onRestart()
  {
    super.onRestart();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
      && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
    {
    }
  }

  protected
  @Override
  void onResume()
  {
    super.onResume();
    TestinAgent.onResume(this);
    Lotuseed.onResume(this);
  }

  protected
  @Override
  void onPause()
  {
    super.onPause();
    Lotuseed.onPause(this);
  }

  protected
  @Override
  void onNewIntent(Intent intent)
  {
    super.onNewIntent(intent);
    // setIntent makes later getIntent() calls return this newest intent instead of the one that
    // first created the activity.
    setIntent(intent);
  }

  public int getScreenWidthPixel()
  {
    // Fresh metrics are read on every call, so the result follows the current orientation.
    DisplayMetrics mDisplayMetrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
    return mDisplayMetrics.widthPixels;
  }

  public int getScreenHeightPixel()
  {
    DisplayMetrics mDisplayMetrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
    return mDisplayMetrics.heightPixels;
  }

  public static interface OnLayoutDoneListener
  {
    void onLayoutDone();
  }

  /**
   * Attaches only if the observer is alive now. On the first global layout the listener removes
   * itself, so the callback fires once. The observer is fetched again at that point, and removal
   * uses removeOnGlobalLayoutListener on API 16 and up and the older method name below that.
   */
  public void setOnLayoutDoneListener(final View rootView, final OnLayoutDoneListener l)
  {
    ViewTreeObserver vto = rootView.getViewTreeObserver();
    if (vto != null && vto.isAlive())
    {
      vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
      {
        @SuppressLint("NewApi")
        public void onGlobalLayout()
        {
          ViewTreeObserver vto = rootView.getViewTreeObserver();
          if (vto != null && vto.isAlive())
          {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)// Build.VERSION_CODES.JELLY_BEAN = API 16
            {
              vto.removeOnGlobalLayoutListener(this);
            }
            else
            {
              vto.removeGlobalOnLayoutListener(this);
            }

          // Posting to the main looper runs onLayoutDone after the current layout pass instead of
          // inside it; because the post sits inside the alive check, a dead observer means no
          // callback.
          new Handler(Looper.getMainLooper()).post(new Runnable()
          {
            @Override
            public void run()
            {
              l.onLayoutDone();
            }
          });

          }
        }
      });
    }
  }

  /**
   * 注册监听整个应用程序界面布局加载完成的触发事件,
   * 首次布局完成后移除监听并在主线程回调.
   *
   * @param l 实现 OnLayoutDoneListener 接口
   */
  public void setOnGlobalLayoutDoneListener(final OnLayoutDoneListener l)
  {
    // Unlike setOnLayoutDoneListener, this watches the decor view and attaches without an alive
    // check, so it fires after the whole window's first layout.
    ViewTreeObserver viewTreeObserver = getWindow().getDecorView().getViewTreeObserver();
    viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
    {
      @SuppressLint("NewApi")
      public void onGlobalLayout()
      {
        ViewTreeObserver vto = getWindow().getDecorView().getViewTreeObserver();
        if (vto != null && vto.isAlive())
        {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)// Build.VERSION_CODES.JELLY_BEAN = API 16
          {
            vto.removeOnGlobalLayoutListener(this);
          }
          else
          {
            vto.removeGlobalOnLayoutListener(this);
          }

          new Handler(Looper.getMainLooper()).post(new Runnable()
          {
            @Override
            public void run()
            {
              l.onLayoutDone();
            }
          });

        }
      }
    });
  }

  /* Google Analytics */
  private GaTracker _gaTracker;
  private static String gaAppInstallerId = null;

  /**
   * Synchronized lazy creation, so each activity builds at most one tracker.
   */
  public synchronized GaTracker getGaTracker()
  {
    if (_gaTracker == null)
    {
      _gaTracker = new GaTracker();
    }

    return _gaTracker;
  }

  public
  class GaTracker
  {
    private String appInstallerId = null;

    private GaTracker() {
      // appInstallerId is always null at this point, so the constructor always copies the static
      // value present when the tracker is first created; if that value is still null, this tracker
      // sends a null id.
      if (appInstallerId == null)
      {
        appInstallerId = gaAppInstallerId;
      }
    }

    public void sendScreenView(String path)
    {
      Tracker t = ((App) getApplication()).getTracker(
        App.TrackerType.APP_TRACKER);
      // The Tracker comes from the application and is shared, so the installer id is set on it
      // again before every hit.
      t.set("&aiid", appInstallerId);

      t.send(MapBuilder
          .createAppView()
          .set("&cd", path)
          .build()
      );
      // The screen name travels on the hit itself; clearing "&cd" on the shared tracker afterwards
      // leaves no tracker-level screen name for later hits.
      t.set("&cd", null);
    }

    public void sendEvent(String Category, String Action, String Label, int Value)
    {
      Tracker t = ((App) getApplication()).getTracker(
        App.TrackerType.APP_TRACKER);
      t.set("&aiid", appInstallerId);

      // The int value is widened to long for createEvent.
      t.send(MapBuilder
          .createEvent(Category, Action, Label, (long)Value)
          .build()
      );
    }
  }

  public static interface OnDestroyListener
  {
    void onDestroy();
  }
  /* End of Global Event Listeners */

  /* Status Bar */
  public
  int getStatusBarHeight()
  {
    int result = 0;
    // getIdentifier returns 0 when the platform has no such dimen, leaving the result at 0.
    int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
    if (resourceId > 0)
    {
      result = getResources().getDimensionPixelSize(resourceId);
    }
    return result;
  }

  public
  boolean hasSmartBarSupport()
  {
    // Always false in this class; a subclass overrides it to make onCreate call setupSmartBar.
    return false;
  }

  @SuppressLint("NewApi")
  public
  void setupSmartBar()
  {
    getWindow().setUiOptions(ActivityInfo.UIOPTION_SPLIT_ACTION_BAR_WHEN_NARROW);
  }
  /* End of Status Bar */

  public String getAppName()
  {
    return App.getInstance().getAppName();
  }
}
