/*
 * Signs in with WeChat from a blank activity, then logs the user into the app. A non-cancelable
 * dialog shows progress, a WeixinAuthReceiver is registered for WX_AUTH_RESULT broadcasts, and a
 * WeixinAuthSuccessCallback is attached as a layout listener on the blank view. sendAuthRequest
 * opens WeChat, and when the activity resumes after a pause, a 3-second WeixinAuthTimeoutTask is
 * scheduled. requestAccessToken and onLoginUserId each run one request on a new thread with a
 * main-thread subscriber. onDestroy unregisters the receiver, cancels the timer and broadcasts
 * failure unless onLoginSuccess ran.
 */
package fm.lvxing.haowan.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;

import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.haowan.App;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.model.IGsonAble;
import fm.lvxing.haowan.model.UserProfile;
import fm.lvxing.tejia.R;

import java.util.Timer;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WeixinAuthActivity extends BaseActivity {
    private BroadcastReceiver wxResultReceiver;
    private final String TAG = "WeixinAuthActivity";
    /**
     * authStarted turns true at the first onPause and is never reset, so every later onResume
     * reschedules the timeout.
     */
    private boolean authStarted = false, loggedIn = false;
    boolean authDone = false;
    private View blankView;
    AlertDialog loadingDialog;
    Context hostContext;
    /**
     * Read at construction, before onCreate, so the App instance must already exist.
     */
    private IWXAPI wxApi = App.getInstance().getWxApi();
    private Timer timeoutTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostContext = this;

        setContentView(R.layout.blank_activity_layout);
        blankView = (View) findViewById(R.id.blank_activity_layout);
        getSupportActionBar().hide();
        loadingDialog = new AlertDialog.Builder(this)
                .setTitle("微信登录")
                .setMessage("等待微信授权...")
                .setCancelable(false)
                .create();
        loadingDialog.show();

        wxResultReceiver = new WeixinAuthReceiver(this);
        // From API 33 a receiver can be registered with an export flag; RECEIVER_NOT_EXPORTED
        // limits delivery to broadcasts sent by this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(wxResultReceiver, new IntentFilter("WX_AUTH_RESULT"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(wxResultReceiver, new IntentFilter("WX_AUTH_RESULT"));
        }

        addViewLayoutListener(blankView, new WeixinAuthSuccessCallback(this));
    }

    /**
     * The request carries the snsapi_userinfo scope and a fixed state string, and is sent only
     * when WeChat is installed.
     */
    final void sendAuthRequest() {
        // send oauth request
        if (!wxApi.isWXAppInstalled()) {
            // Without WeChat, closeAuthDialog finishes the activity and onDestroy then reports the
            // login as failed.
            Toast.makeText(getApplicationContext(), "你还没有安装微信！", Toast.LENGTH_SHORT).show();
            closeAuthDialog();
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_for_example_app";
        App.getInstance().setCount(1);
        wxApi.sendReq(req);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume() , authStarted=" + Boolean.toString(authStarted) + " , authDone=" + Boolean.toString(authDone));
        if (authStarted) {
            // I have just started auth activity and return
            if (timeoutTimer != null) {
                // Cancelling the previous timer keeps only one timeout pending across several
                // pause and resume cycles. java.util.Timer runs the task on its own background
                // thread.
                timeoutTimer.cancel();
            }
            timeoutTimer = new Timer();
            timeoutTimer.schedule(
                    new WeixinAuthTimeoutTask(this),
                    3000
            );
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause()");
        // Any pause sets this flag, not only one caused by WeChat coming to the front.
        authStarted = true;
    }

    @Override
    protected void onDestroy() {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        // The timer and receiver fields are nulled so a second pass through here skips them.
        // Unregistering keeps the receiver from outliving the activity.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
        if (wxResultReceiver != null) {
            unregisterReceiver(wxResultReceiver);
            wxResultReceiver = null;
        }
        if (!loggedIn) {
            App.getInstance().broadcastLoginFailed();
        }
        super.onDestroy();
    }

    /**
     * Dismisses the dialog before finishing; finish leads to onDestroy, which broadcasts failure
     * if the login did not succeed.
     */
    final void closeAuthDialog() {
        //close dialog
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "-->onActivityResult " + requestCode + " resultCode=" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Exchanges the authorization code from WeChat on a new thread and delivers the result to
     * WeixinLoginSubscriber on the main thread.
     */
    final void requestAccessToken(String code) {
        Observable.create(new WeixinLoginOnSubscribe(this, code))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeixinLoginSubscriber(this));

    }

    void onLoginUserId(final int newUserId) {

        Observable.create(new WeixinUserInfoOnSubscribe(this, newUserId))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeixinUserInfoSubscriber(this));
    }

    final void onLoginSuccess() {
        // Unlike the Weibo flow, this does not finish the activity; loggedIn only decides whether
        // onDestroy broadcasts failure.
        App.getInstance().broadcastLoginSuccess();
        loggedIn = true;
        Toast.makeText(getApplicationContext(), "登录成功！", Toast.LENGTH_SHORT).show();
    }

    class UserProfileResult extends ResponseResult<UserProfile> {
    }

    class LoginAppResponse extends ResponseResult<LoginAppResult> {
    }

    class LoginAppResult implements IGsonAble {
        private int user_id;

        private LoginAppResult() {
        }

        /**
         * As in the Weibo activity, user_id is never assigned here and reads 0 unless the response
         * supplied it.
         */
        public int getUserId() {
            return user_id;
        }
    }
}
