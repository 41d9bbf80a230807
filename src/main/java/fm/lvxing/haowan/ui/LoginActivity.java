/*
 * Runs the login screen: a phone number plus SMS verification code, or the QQ, Weibo and WeChat
 * buttons, with the terms checkbox checked through isAgreed. onCreate wires every view to a
 * listener. VerifyCodeRequester starts a one-second Timer and a resend countdown, which
 * CountdownHandler turns back into the verify button once it reaches zero. After a login, doLogin
 * either finishes at once or injects BatchFollowSubscriber to follow the users passed in. Its
 * callbacks onCountChanged or onCountFailed then broadcast REFRESH_FOLLOW and close the screen,
 * and loginSubmitted decides whether the caller sees RESULT_OK.
 */
package fm.lvxing.haowan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.haowan.App;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.di.ActivityTaskFactory;
import fm.lvxing.haowan.listener.CountCallback;
import fm.lvxing.haowan.model.IGsonAble;
import fm.lvxing.haowan.model.UserProfile;
import fm.lvxing.haowan.presenter.BatchFollowSubscriber;
import fm.lvxing.tejia.R;
import fm.lvxing.util.StringUtils;
import fm.lvxing.util.UserPrefs;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginActivity extends BaseActivity implements CountCallback {

  /**
   * Injected only by the createActivityComponent call in doLogin, so it stays null on the plain
   * login path; onDestroy checks for that.
   */
  BatchFollowSubscriber presenter;

  Context context;

  AlertDialog loadingDialog;

  //button
  private View weixinItem;
  private View weiboItem;
  private View qqItem;
  private View termLink;


  private View verifyButton;
  private TextView resendView;
  private Button loginButton;
  private CheckBox agreeCheck;

  EditText mobileEdit;
  EditText verifyEdit;

  Handler countdownHandler;
  private Timer countdownTimer;
  /**
   * Counts verification requests; once it is above zero, restoring the verify button also relabels
   * it as a resend.
   */
  private int sendCount = 0;

  //transient state
  private boolean loginSubmitted = false;
  /**
   * Comma-free string passed straight through as the user_ids parameter; a non-empty value selects
   * the follow path in doLogin.
   */
  private String followUserIds;
  /**
   * Read from the "BOOL" extra, defaulting to false; when true, onCountChanged opens MainActivity
   * before finishing.
   */
  private boolean startMainOnLogin;

  //*************************************
  // overridden methods
  //*************************************

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    context = this;


    getAnalyticsTracker().trackPage("login");
    setContentView(R.layout.loginwindow_v2_layout);

    // When the extra is absent the field keeps its null default.
    if (getIntent().hasExtra("followUserIds"))
      followUserIds = getIntent().getStringExtra("followUserIds");
    startMainOnLogin = getIntent().getBooleanExtra("BOOL", false);

    ActionBar actionBar = getSupportActionBar();
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setDisplayUseLogoEnabled(false);
    actionBar.setDisplayShowTitleEnabled(true);
    actionBar.setDisplayShowHomeEnabled(false);
    actionBar.setElevation(0.0F);
    actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
    setTitle("登录");

    //dialog
    loadingDialog = new AlertDialog.Builder(this)
            .setTitle("手机登录")
            .setMessage("正在登录...")
            .setCancelable(false)
            .create();

    addDestroyCallback(new LoginDismissCallback(this));

    // A Handler built with no arguments binds to the current thread's Looper, here the UI thread,
    // so its handleMessage can touch views.
    countdownHandler = new CountdownHandler(this);

    termLink = findViewById(R.id.term_link);
    termLink.setOnClickListener(new LoginTermClickListener(this));

    qqItem = findViewById(R.id.qq_item);
    weiboItem = findViewById(R.id.weibo_item);
    weixinItem = findViewById(R.id.login_weixin_wrap);

    qqItem.setOnClickListener(new LoginQqClickListener(this));
    weiboItem.setOnClickListener(new LoginWeiboClickListener(this));
    weixinItem.setOnClickListener(new LoginWeixinClickListener(this));
    addLoginListener(new LoginRefreshCallback(this));

    mobileEdit = (EditText) findViewById(R.id.mobile);
    verifyEdit = (EditText) findViewById(R.id.verify);
    verifyButton = findViewById(R.id.get_verify);
    resendView = (TextView) findViewById(R.id.get_verify2);
    loginButton = (Button) findViewById(R.id.login_by_mobile);
    agreeCheck = (CheckBox) findViewById(R.id.agree);

    verifyButton.setOnClickListener(new PhoneValidateClickListener(this));
    loginButton.setOnClickListener(new LoginClickListener(this));
  }

  /**
   * Returns the checkbox state and, only when it is unchecked, shows a toast through the
   * application context.
   */
  final boolean isAgreed() {
    boolean agreed = agreeCheck.isChecked();
    if (!agreed) {
      Toast.makeText(App.getInstance().getApplicationContext(), "请先同意使用条款和隐私政策！", Toast.LENGTH_SHORT).show();
    }
    return agreed;
  }

  final String getDeviceId2() {
    TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
    return telephonyManager.getDeviceId();
  }

  /**
   * Static with a WeakReference so queued messages do not keep a finished activity alive; once the
   * activity is collected, ticks are ignored. Each message counts as one second.
   */
  private static class CountdownHandler extends Handler {
    private int secondsLeft = 60;
    private final WeakReference<LoginActivity> activityRef;

    public CountdownHandler(LoginActivity activity) {
      this.activityRef = new WeakReference<>(activity);
    }

    @Override public void handleMessage(Message msg) {
      super.handleMessage(msg);

      LoginActivity activity = activityRef.get();
      if (activity == null)
        return;

      // Trace: the first tick takes 60 to 59 and shows "59秒后重发"; the 60th tick reaches 0, which is
      // below 1, so the else branch is skipped.
      --secondsLeft;
      if (secondsLeft < 1) {
        // Reset before stopping so the next request counts a full minute again; the label is also
        // preset to the 60-second text for that next run.
        secondsLeft = 60;
        activity.countdownTimer.cancel();
        activity.updateVerifyView(1);
        activity.resendView.setText("60秒后重发");
      } else {
        activity.resendView.setText(String.format(Locale.getDefault(), "%d秒后重发", secondsLeft));
      }
    }
  }

  /**
   * Action 1 shows the verify button and hides the countdown label; action 2 does the reverse. Any
   * other value changes nothing.
   */
  private void updateVerifyView(int action) {
    switch (action) {
      case 1:
        resendView.setVisibility(View.GONE);
        verifyButton.setVisibility(View.VISIBLE);
        // The first display keeps the layout's label; the resend text appears only after at least
        // one request has been sent.
        if (sendCount > 0)
          ((TextView) verifyButton).setText("重新发送");
        break;
      case 2:
        verifyButton.setVisibility(View.GONE);
        resendView.setVisibility(View.VISIBLE);
        break;
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    if (loginSubmitted)
      setResult(RESULT_OK);
    else
      setResult(RESULT_CANCELED);

    // Releases the follow task started by doLogin, if there was one.
    if (presenter != null)
      presenter.finish();
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    boolean status;
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        status = true;
        break;
      default:
        status = super.onOptionsItemSelected(item);
        break;
    }
    return status;
  }

  /**
   * loginSubmitted and RESULT_OK are set before branching, so RESULT_OK is reported even if the
   * follow step never calls back. On the follow path, one of the callbacks closes the screen instead of this
   * method.
   */
  final void doLogin() {
    loginSubmitted = true;
    setResult(RESULT_OK);
    // Order matters here: inject fills presenter, setView routes its callbacks to onCountChanged
    // or onCountFailed, and only then does start run the request.
    if (!StringUtils.isEmpty(followUserIds)) {
      Map<String, String> params = new HashMap<>();
      params.put("user_ids", followUserIds);
      createActivityComponent(new ActivityTaskFactory(this, params)).inject(this);
      presenter.setView(this);
      presenter.start();
    } else
      finish();
  }

  @Override public void showPage(int page) {
    //do nothing
  }

  @Override public void showMessage(String text) {
    //do nothing
  }

  /**
   * Success path of the follow step: marks the user logged in, tells the follow lists to refresh,
   * optionally opens the main screen, then closes.
   */
  @Override public void onCountChanged(int followSize) {
    UserPrefs.markLoggedIn(this);

    Intent intent = new Intent("REFRESH_FOLLOW");
    sendBroadcast(intent);
    if (startMainOnLogin) {
      Intent i = new Intent(this, MainActivity.class);
      startActivity(i);
    }
    finish();
  }

  /**
   * Failure still broadcasts the refresh and closes, but skips markLoggedIn and never opens
   * MainActivity.
   */
  @Override public void onCountFailed() {
    Intent intent = new Intent("REFRESH_FOLLOW");
    sendBroadcast(intent);
    finish();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  //************************************
  // inner classes
  //************************************
  class MobileLoginTask {
    /**
     * Exposes the outer activity to the request and subscriber classes that take this helper as an
     * argument.
     */
    final LoginActivity loginActivity = LoginActivity.this;

    /**
     * Constructing the object fires the request: LoginRequest runs on a fresh thread and
     * LoginSubscriber receives the result on the main thread.
     */
    public MobileLoginTask(String mobile, String vCode) {
      Observable.create(new LoginRequest(this, LoginActivity.this, mobile, vCode))
              .subscribeOn(Schedulers.newThread())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new LoginSubscriber(this, LoginActivity.this));
    }
  }

  class VerifyCodeRequester {
    final LoginActivity loginActivity = LoginActivity.this;

    /**
     * Bumps the send count and swaps the button for the countdown label before the network call,
     * so the countdown starts even if the request later fails.
     */
    public VerifyCodeRequester(String mobile) {
      sendCount += 1;
      LoginActivity.this.updateVerifyView(2);
      LoginActivity.this.countdownTimer = new Timer();
      final ResendCountdownTask t = new ResendCountdownTask(this, LoginActivity.this);
      // First run after one second, then once a second until CountdownHandler cancels the timer at
      // zero.
      LoginActivity.this.countdownTimer.schedule(t, 1000, 1000);
      Observable.create(new VerifyCodeRequest(this, LoginActivity.this, mobile))
              .subscribeOn(Schedulers.newThread())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new VerifyCodeSubscriber(this, LoginActivity.this));
    }
  }

  //解析自己的user_id
  class LoginAppResponse extends ResponseResult<LoginAppResult> {

  }

  /**
   * Payload of LoginAppResponse; getUserId returns user_id, or 0 if parsing left it unset.
   */
  class LoginAppResult implements IGsonAble {
    private int user_id;

    private LoginAppResult() {
    }

    public int getUserId() {
      return user_id;
    }
  }

  class UserProfileLoader {
    final LoginActivity loginActivity = LoginActivity.this;

    /**
     * Same pattern as the login request: UserInfoRequest on a new thread, UserInfoSubscriber on
     * the main thread.
     */
    public UserProfileLoader(int userId) {
      Observable.create(new UserInfoRequest(this, LoginActivity.this, userId))
              .subscribeOn(Schedulers.newThread())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new UserInfoSubscriber(this, LoginActivity.this));
    }
  }

  class UserProfileResponse extends ResponseResult<UserProfile> {
  }
}
