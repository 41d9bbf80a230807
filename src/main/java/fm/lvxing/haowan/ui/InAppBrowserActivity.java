/*
 * Hosts an in-app web browser. onCreate configures a WebView from the launch intent's extras,
 * picks one of two layouts depending on whether the status bar is translucent, and uses the
 * istejia value to decide how the page and the navigation bar first appear. In the opaque layout,
 * navigation uses on-screen buttons; in the translucent one, it uses options-menu items, and each
 * navigation helper branches on isStatusBarTranslucent so it only touches controls that exist.
 * Public methods update the title, icon, progress bar and back/forward controls. A QQ web login
 * runs a background login fetch whose result handler can start a user-info fetch, shows a progress
 * dialog, and reports success or failure app-wide before the activity closes.
 */
package fm.lvxing.haowan.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebIconDatabase;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.haowan.App;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.model.UserProfile;
import fm.lvxing.tejia.R;
import fm.lvxing.util.AnimationFactory;
import fm.lvxing.util.BrowserChromeClient;
import fm.lvxing.util.BrowserWebViewClient;
import fm.lvxing.util.CommonUtils;
import fm.lvxing.util.CookieSyncHelper;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InAppBrowserActivity extends BaseActivity {
  /**
   * Public so objects holding this activity can reach the page directly; it is assigned in
   * onCreate only after initViews has run.
   */
  public WebView webView;
  private ImageView navBackImage;
  private ImageView navForwardImage;
  private ImageButton navBackButton;
  private ImageButton navForwardButton;
  private ImageButton navSysBrowserButton;
  private ImageButton navRefreshButton;
  private ImageButton closeButton;
  private TextView toolbarTitle;
  private TextView hintSource;
  private TextView jumpOpen;
  private ImageView jumpSourceLogo;
  private TextView jumpSourceText;
  private String source;
  private MenuItem backMenuItem;
  private MenuItem forwardMenuItem;
  private ProgressBar toolbarProgressBar;
  /**
   * Only looked up in the opaque layout, so it stays null when the status bar is translucent; each
   * use is guarded by isStatusBarTranslucent.
   */
  RelativeLayout navBar;
  RelativeLayout hintItem;
  String url;
  /**
   * Launch mode from the istejia extra, defaulting to 0. In mode 1 nothing is loaded in onCreate.
   * Mode 2 hides the navigation bar until there is back history. Any other value fades the bar out
   * after loading starts.
   */
  int tejiaType;
  protected Context context;
  private boolean fromPush = false;
  /**
   * Together with loginDone, decides in onDestroy whether a login failure is broadcast.
   */
  private boolean isQQWebLogin = false;
  private boolean loginDone = false;
  /**
   * Static pixel cache for getActionBarHeight, shared by all instances; 0 means not yet resolved.
   */
  private static int actionBarHeight = 0;
  /**
   * Created lazily by loginWithQQ and reused on later calls; dismissed in onDestroy.
   */
  ProgressDialog loginDialog = null;

  @SuppressLint({"NewApi", "SetJavaScriptEnabled"}) @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getAnalyticsTracker().trackPage("inAppBrowser");
    context = this;
    // The favicon database is opened only below API 18, in the app-private icons directory.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
      WebIconDatabase.getInstance().open(getDir("icons", MODE_PRIVATE).getPath());
    }

    getSupportActionBar().setDisplayShowTitleEnabled(true);
    // The layout chosen here fixes which views exist: initViews and every later helper look up or
    // touch nav-bar views only when the status bar is not translucent.
    if (!isStatusBarTranslucent()) {
      setContentView(R.layout.inapp_browser_layout);
    } else {
      setContentView(R.layout.fly_inapp_browser);
    }
    // initViews must follow setContentView and initActionBar, because it finds views in the layout
    // and the progress bar inside the action bar's custom view.
    initActionBar();
    initViews();

    jumpSourceLogo = (ImageView) findViewById(R.id.jump_source_logo);
    jumpSourceText = (TextView) findViewById(R.id.jump_source);
    webView = (WebView) findViewById(R.id.webview);

    WebSettings webSettings = webView.getSettings();
    // Cookies are synced before any page is loaded below, so the first request already carries
    // them.
    new CookieSyncHelper(this).syncCookies();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    webSettings.setBuiltInZoomControls(true);
    if (Build.VERSION.SDK_INT >= 11) webSettings.setDisplayZoomControls(false); // Hide zoom controlls!
    webSettings.setDomStorageEnabled(true);
    webSettings.setLoadWithOverviewMode(true);
    webSettings.setUseWideViewPort(true);
    // The app version tag is appended to the default user agent, separated by a space.
    webSettings.setUserAgentString(webSettings.getUserAgentString() + " " + CommonUtils.getAppVersionTag(this));
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // From API 21, mixed HTTP content inside HTTPS pages is handled in compatibility mode.
      webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    webView.requestFocus();
    webView.requestFocusFromTouch();

    webView.setWebChromeClient(new BrowserChromeClient(this));
    webView.setWebViewClient(new BrowserWebViewClient(this));

    // read launch parameters from the intent
    Intent intent = getIntent();
    // Missing extras fall back to null for url and source, 0 for istejia and false for both flags;
    // a null url means nothing is loaded.
    url = intent.getStringExtra("Url");
    source = intent.getStringExtra("source");
    tejiaType = intent.getIntExtra("istejia", 0);
    fromPush = intent.getBooleanExtra("from_push", false);
    isQQWebLogin = intent.getBooleanExtra("isQQWebLogin", false);

    hintSource.setText(" " + source);
    // A nonzero resource id from sourceLogoRes shows the logo and keeps the text invisible; 0
    // means no logo, so the source name is shown as text instead.
    if (CommonUtils.sourceLogoRes(source) != 0) {
      jumpSourceText.setVisibility(View.INVISIBLE);
      jumpSourceLogo.setImageResource(CommonUtils.sourceLogoRes(source));
    } else {
      jumpSourceText.setVisibility(View.VISIBLE);
      jumpSourceText.setText(source);
      jumpSourceLogo.setVisibility(View.INVISIBLE);
    }

    if (tejiaType == 1) {
      // Posts InAppBrowserShowRunnable to run after 3000 ms on a handler bound to the main thread.
      new Handler().postDelayed(new InAppBrowserShowRunnable(this), 3000);
    } else if (tejiaType == 2) {
      if (url != null) loadUrl(url);
      webView.setVisibility(View.VISIBLE);
      if (!isStatusBarTranslucent()) {
        // The bar is set visible and then GONE in the same pass, leaving updateNavBarVisibility to
        // show it once the page has back history.
        navBar.setVisibility(View.VISIBLE);
      }
      hintItem.setVisibility(View.INVISIBLE);
      if (!isStatusBarTranslucent()) {
        navBar.setVisibility(View.GONE);
      }
    } else {
      if (url != null) loadUrl(url);
      webView.setVisibility(View.VISIBLE);
      if (!isStatusBarTranslucent()) {
        navBar.setVisibility(View.VISIBLE);
      }
      hintItem.setVisibility(View.INVISIBLE);
      if (!isStatusBarTranslucent()) {
        // Here the bar stays visible and gets a fade-out animation instead of being hidden
        // outright.
        navBar.startAnimation(AnimationFactory.fadeOutAnimation(this));
      }
    }

    addReceiver("LXFM_API_LOGIN_RESULT", new InAppBrowserResultReceiver(this));
    addReceiver("LXFM_API_SHARE_RESULT", new InAppBrowserCallbackReceiver(this));
  }

  @Override protected void onDestroy() {
    // A QQ web login that ends without onLoginSuccess having run, including handleLoginResult's
    // finish on failure, is broadcast as failed.
    if (isQQWebLogin && !loginDone) {
      App.getInstance().broadcastLoginFailed();
    }
    super.onDestroy();
    // Dismissed even after super.onDestroy so the dialog is not left showing over a destroyed
    // activity.
    if (loginDialog != null) {
      loginDialog.dismiss();
    }
  }

  private void initActionBar() {
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    getSupportActionBar().setDisplayUseLogoEnabled(false);
    getSupportActionBar().setDisplayShowCustomEnabled(true);
    getSupportActionBar().setCustomView(R.layout.inapp_browser_actionbar_progress_item);
    // The custom view holds the progress bar and stays invisible until showProgress.
    getSupportActionBar().getCustomView().setVisibility(View.INVISIBLE);
    setTitle("...");
    // A drawable with no bitmap leaves the icon blank until updateIcon sets one.
    getSupportActionBar().setIcon(new BitmapDrawable(getResources(), (Bitmap) null));
  }

  @Override public boolean onPrepareOptionsMenu(Menu menu) {
    // Menu items exist only in the translucent layout. Caching them lets updateBackButton and
    // updateForwardButton change them, and both skip the items while they are still null.
    if (isStatusBarTranslucent()) {
      super.onPrepareOptionsMenu(menu);
      backMenuItem = menu.findItem(R.id.fly_ic_back);
      forwardMenuItem = menu.findItem(R.id.fly_ic_forward);
    }
    return true;
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    boolean b = false;
    // Returning false in the opaque layout means no options menu is shown; navigation there uses
    // the on-screen buttons.
    if (isStatusBarTranslucent()) {
      getMenuInflater().inflate(R.menu.inapp_browser, menu);
      b = super.onCreateOptionsMenu(menu);
    }
    return b;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    boolean b = true;
    switch (item.getItemId()) {
      case android.R.id.home:
        // When launched with from_push, MainActivity is started before finishing, so closing lands
        // on the main screen.
        if (fromPush) {
          Intent intent = new Intent();
          intent.setClass(this, MainActivity.class);
          startActivity(intent);
        }
        finish();
        break;
      case R.id.fly_ic_back:
        if (webView.canGoBack()) {
          webView.goBack();
        }
        break;
      case R.id.fly_ic_forward:
        if (webView.canGoForward()) {
          webView.goForward();
        }
        break;
      case R.id.fly_sys_browser:
        // Opens the WebView's current URL, which may differ from the launch url after navigation.
        openInSystemBrowser(webView.getUrl());
        break;
      case R.id.fly_ic_refresh:
        webView.reload();
        break;
      default:
        b = super.onOptionsItemSelected(item);
    }
    return b;
  }

  public void loadUrl(String url) {
    webView.loadUrl(url);
  }

  private void initViews() {
    jumpOpen = (TextView) findViewById(R.id.jump_open);
    if (!isStatusBarTranslucent()) {
      navBar = (RelativeLayout) findViewById(R.id.navbarwrap);
    }
    hintItem = (RelativeLayout) findViewById(R.id.hint_item);
    hintSource = (TextView) findViewById(R.id.hint_shource);
    if (!isStatusBarTranslucent()) {
      navBackImage = (ImageView) findViewById(R.id.nav_btn_back_img);
      navForwardImage = (ImageView) findViewById(R.id.nav_btn_next_img);
      navBackButton = (ImageButton) findViewById(R.id.nav_btn_back);
      navForwardButton = (ImageButton) findViewById(R.id.nav_btn_next);
      navSysBrowserButton = (ImageButton) findViewById(R.id.nav_btn_sys_browser);
      navRefreshButton = (ImageButton) findViewById(R.id.nav_btn_refresh);
    }
    closeButton = (ImageButton) findViewById(R.id.toolbar_btn_close);
    toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
    toolbarProgressBar = (ProgressBar) getSupportActionBar().getCustomView().findViewById(R.id.toolbar_progressbar);

    closeButton.setOnClickListener(new InAppBrowserCloseListener(this));
    if (!isStatusBarTranslucent()) {
      navSysBrowserButton.setOnClickListener(new InAppBrowserShareListener(this));
      navRefreshButton.setOnClickListener(new InAppBrowserReloadListener(this));
      navBackButton.setOnClickListener(new InAppBrowserBackListener(this));
      navForwardButton.setOnClickListener(new InAppBrowserForwardListener(this));
    }
    jumpOpen.setOnClickListener(new InAppBrowserToolbarShowListener(this));

    // Both controls start disabled. updateNavBarVisibility runs inside these calls before webView
    // is assigned, and it only works because tejiaType is still 0 here, so its webView branch is
    // skipped.
    updateBackButton(false);
    updateForwardButton(false);
  }

  /**
   * In the opaque layout, the live button and a static image swap visibility so exactly one shows.
   * In the translucent layout, the menu item's icon and enabled state change instead.
   */
  public void updateBackButton(Boolean enabled) {
    updateNavBarVisibility();
    if (!isStatusBarTranslucent()) {
      navBackButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
      navBackImage.setVisibility(enabled ? View.GONE : View.VISIBLE);
    } else {
      if (backMenuItem != null) {
        backMenuItem.setIcon(enabled ? R.drawable.ic_browser_back : R.drawable.ic_browser_back_nouse);
        backMenuItem.setEnabled(enabled);
      }
    }
  }

  /**
   * Mirrors updateBackButton for the forward control.
   */
  public void updateForwardButton(Boolean enabled) {
    updateNavBarVisibility();
    if (!isStatusBarTranslucent()) {
      navForwardButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
      navForwardImage.setVisibility(enabled ? View.GONE : View.VISIBLE);
    } else {
      if (forwardMenuItem != null) {
        forwardMenuItem.setIcon(enabled ? R.drawable.ic_browser_forward : R.drawable.ic_browser_forward_nouse);
        forwardMenuItem.setEnabled(enabled);
      }
    }
  }

  /**
   * Called at the start of both button updates, so every back/forward change also re-evaluates the
   * bar; other modes leave it untouched.
   */
  public void updateNavBarVisibility() {
    // for type 2 the navigation bar is only shown when there is history to go back to
    if (tejiaType == 2) {
      if (webView.canGoBack()) {
        if (!isStatusBarTranslucent()) {
          navBar.setVisibility(View.VISIBLE);
        }
      } else {
        if (!isStatusBarTranslucent()) {
          navBar.setVisibility(View.GONE);
        }
      }
    }
  }

  public void setPageTitle(String title) {
    setTitle(title);
    // Both the activity title and the custom toolbar title are set, so either layout shows it.
    toolbarTitle.setText(title);
  }

  public void resetTitleAndIcon() {
    setPageTitle("...");
    // A null icon makes updateIcon set an empty drawable, clearing any earlier favicon.
    updateIcon(null);
  }

  @SuppressLint("NewApi") public void updateIcon(Bitmap icon) {
    if (icon != null) {
      Log.d("InAppBrowserActivity", "icon: w=" + icon.getWidth());
      Log.d("InAppBrowserActivity", "icon: h=" + icon.getHeight());
    }

    int actionBarHeight = getActionBarHeight();
    Log.d("InAppBrowserActivity", "actionBarHeight: " + actionBarHeight);
    // The icon is a third of the action bar height, rounded: a 168 px bar gives 56 px.
    int iconSize = (int) Math.round(actionBarHeight / 3f);

    // 对于自家站点, Favicon 就不显示了; 以免显示奇怪的 ICON
    String url = webView.getUrl();
    // Hosts ending in either listed suffix have their icon dropped; an empty URL or one without a
    // host skips the check and keeps the icon.
    if (!TextUtils.isEmpty(url)) {
      String host = Uri.parse(url).getHost();
      if (host != null) {
        if (host.endsWith("site-one.example") || host.endsWith("site-two.example")) {
          icon = null;
        }
      }
    }

    BitmapDrawable drawable;

    if (icon == null) {
      // A null icon still yields a BitmapDrawable with no bitmap, which blanks the icon rather
      // than keeping the previous one.
      drawable = new BitmapDrawable(getResources(), icon);
    } else {
      // Width and height are equal here, so scaleBitmap's height-then-width parameter order does
      // not matter for this call.
      Bitmap bitmap = scaleBitmap(icon, iconSize, iconSize);
      drawable = new BitmapDrawable(getResources(), bitmap);
    }
    getSupportActionBar().setIcon(drawable);
  }

  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public int getActionBarHeight() {
    // Cached after the first nonzero lookup; a resolved height of 0 is recomputed on every call.
    if (actionBarHeight != 0) return actionBarHeight;
    TypedValue tv = new TypedValue();
    // The platform attribute is used only above API 11; at API 11 and below the library's own
    // actionBarSize attribute is resolved.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
      getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
    } else {
      getTheme().resolveAttribute(com.baidu.lib.R.attr.actionBarSize, tv, true);
    }
    // Converts the resolved dimension to pixels, e.g. 56dp at density 3.0 gives 168 px.
    actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
    return actionBarHeight;
  }

  /**
   * Scales each axis independently, so a 32x16 bitmap asked for 56x56 is stretched by 1.75
   * horizontally and 3.5 vertically. Returns null when either source dimension is not positive.
   */
  public Bitmap scaleBitmap(Bitmap old, int newHeight, int newWidth) {
    int width = old.getWidth();
    int height = old.getHeight();
    Bitmap bitmap = null;
    if (width > 0 && height > 0) {
      Matrix matrix = new Matrix();
      matrix.postScale((float) newWidth / width, (float) newHeight / height);
      bitmap = Bitmap.createBitmap(old, 0, 0, width, height, matrix, false);
    }
    return bitmap;
  }

  public void showProgress() {
    // Both the custom view and the bar inside it are toggled, since initActionBar hid the custom
    // view as a whole.
    getSupportActionBar().getCustomView().setVisibility(View.VISIBLE);
    toolbarProgressBar.setVisibility(View.VISIBLE);
  }

  public void hideProgress() {
    getSupportActionBar().getCustomView().setVisibility(View.INVISIBLE);
    toolbarProgressBar.setVisibility(View.INVISIBLE);
  }

  final void openInSystemBrowser(String url) {
    // Null or empty URLs are ignored, and when no app handles the VIEW intent the exception is
    // swallowed so the browser stays open.
    if (url != null && url.length() != 0) {
      try {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
      } catch (android.content.ActivityNotFoundException ex) {
        //NO ACTION
      }
    }
  }

  // 在WebView里登录
  public void loginWithQQ(int ret, String accessToken) {
    // The login fetch starts before the destroy callback and dialog are set up; the callback wraps
    // the same bridge instance.
    LoginBridge loginBridge = new LoginBridge(ret, accessToken);
    loginBridge.fetchLoginData();
    addDestroyCallback(new InAppBrowserLoginCallback(this, loginBridge));
    // Built once and reused, so repeated logins only reset its text and show it again.
    if (loginDialog == null) {
      loginDialog = new InAppBrowserProgressDialog(this, this);
    }

    loginDialog.setTitle("正在登录");
    loginDialog.setMessage("QQ已授权，正在登录...");
    // Back can cancel the dialog; touches outside it cannot.
    loginDialog.setCancelable(true);
    loginDialog.setCanceledOnTouchOutside(false);
    loginDialog.show();
  }

  private void fetchUserInfo(int userId) {
    // As in the login flow, the fetch runs off the main thread and a destroy callback holding the
    // bridge is registered.
    UserInfoBridge userInfoBridge = new UserInfoBridge(userId);
    userInfoBridge.fetchUserData();
    addDestroyCallback(new InAppBrowserUserInfoCallback(this, userInfoBridge));
  }

  final void onLoginSuccess() {
    App.getInstance().broadcastLoginSuccess();
    // loginDone is set before finish, so onDestroy does not also broadcast a failure.
    loginDone = true;
    Toast.makeText(this.getApplicationContext(), "登录成功！", Toast.LENGTH_SHORT).show();
    finish();
  }

  // 在页面加载完成后, 调用页面上的某个js函数( 其实是简单的脚本!)
  @SuppressLint("NewApi") final void callJsFunction(final String script) {
    if (webView != null) {
      // Wraps the name in a typeof guard, so a missing function is skipped without throwing: "foo"
      // becomes (function(){if(typeof foo != 'undefined') foo();})(); and script must therefore be
      // a bare function name or path.
      String js = "(function(){if(typeof " + script + " != 'undefined') " + script + "();})();";
      // Below API 19 the script runs through a javascript: URL; from API 19 evaluateJavascript
      // runs it with no result callback.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
        webView.loadUrl("javascript:" + js, null);
      } else {
        webView.evaluateJavascript(js, null);
      }
    }
  }



  /**
   * Holds the user id for one user-info fetch, run with RxJava: the subscription work runs on a
   * new thread and results arrive on the main thread.
   */
  class UserInfoBridge  {
    final InAppBrowserActivity activity = InAppBrowserActivity.this;

    public UserInfoBridge(int userId) {
      this.userId = userId;
    }

    int userId;
    public void runOnUi(String msg) {
      // Posts to the activity's UI thread, so it may be called from the background work.
      runOnUiThread(new InAppBrowserToastRunnable(this, msg));
    }

    public void onStateChanged(boolean isRunning) {
    }
    private String className = UserInfoBridge.class.getName();
    public void fetchUserData(String... params) {
      Observable.create(new InAppBrowserUserOnSubscribe(this))
              .subscribeOn(Schedulers.newThread())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new InAppBrowserUserSubscriber(this));
    }
  }

  class UserProfileResult extends ResponseResult<UserProfile> {
  }

  /**
   * Carries the QQ return code and access token for one login request, run with the same thread
   * split as UserInfoBridge.
   */
  class LoginBridge {
    final InAppBrowserActivity activity = InAppBrowserActivity.this;

    int retCode = 0;
    String authToken = "";

    public LoginBridge(int retCode, String authToken) {
      this.retCode = retCode;
      this.authToken = authToken;
    }
    public void showToastOnUi(String msg) {
      runOnUiThread(new InAppBrowserTipRunnable(this, msg));
    }

    public void onStateChanged(boolean state) {
    }
    private String className = LoginBridge.class.getName();
    public void fetchLoginData(String... params) {
      Observable.create(new InAppBrowserStringOnSubscribe(this))
              .subscribeOn(Schedulers.newThread())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new InAppBrowserStringSubscriber(this));
    }
    final boolean isLoginResponseOk(String result) {
      // Substring test on the raw body: {"ret":0,"data":1} passes, while {"ret":10,...} and a body
      // ending "ret":0} with no trailing comma fail; a null result throws.
      return result.contains("\"ret\":0,");
    }

    // handle login result ~ in InAppBrowserActivity scope
    void handleLoginResult(Boolean success) {
      // Failure toasts and finishes with loginDone still false, so onDestroy broadcasts the
      // failure; success passes retCode to fetchUserInfo as the user id.
      if (!success) {
        showToastOnUi("登录失败！");
        finish();
      } else {
        fetchUserInfo(retCode);
      }
    }
  }

}
