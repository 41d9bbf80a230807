/*
 * Signs in with Weibo from a blank activity with no action bar, then logs the user into the app. A
 * non-cancelable dialog shows progress while a WeiboAuthStarter, attached as a layout listener on
 * the blank view, and the SsoHandler run authorization. Results from the SSO activity return
 * through onActivityResult to the handler, and WeiboAuthCallback handles the outcome.
 * loginWithToken and onLoginUserId each run one request on a new thread and deliver it to a
 * subscriber on the main thread. onLoginSuccess finishes the activity.
 */
package fm.lvxing.haowan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;

import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.haowan.App;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.model.IGsonAble;
import fm.lvxing.haowan.model.UserProfile;
import fm.lvxing.tejia.R;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WeiboAuthActivity extends BaseActivity {
    private AuthInfo authInfo;
    SsoHandler ssoHandler;
    /**
     * Filled by WeiboAuthCallback.onComplete. loginWithToken reads it, so that method must only
     * run after a successful parse.
     */
    private Oauth2AccessToken accessToken;
    private final String TAG = WeiboAuthActivity.class.getSimpleName();
    private boolean loggedIn = false;
    private Context hostContext;
    Context context;
    private View blankView;
    private AlertDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostContext = this;
        context = this;

        setContentView(R.layout.blank_activity_layout);
        blankView = (View) findViewById(R.id.blank_activity_layout);
        getSupportActionBar().hide();
        // Not cancelable, so Back cannot dismiss it while authorization is pending; onDestroy
        // dismisses it.
        loadingDialog = new AlertDialog.Builder(this)
                .setTitle("微博登录")
                .setMessage("等待微博授权...")
                .setCancelable(false)
                .create();
        loadingDialog.show();


        authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY",
                "https://api.weibo.com/oauth2/default.html", "follow_app_official_microblog");
        // onActivityResult forwards to this handler, so it must exist before any SSO activity
        // returns.
        ssoHandler = new SsoHandler(this, authInfo);

        addViewLayoutListener(blankView, new WeiboAuthStarter(this));
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // loggedIn is set only in onLoginSuccess. Cancel, exception and invalid-token
        // exits all count as failure here.
        if (!loggedIn) {
            App.getInstance().broadcastLoginFailed();
        }
        super.onDestroy();
    }

    /**
     * 当 SSO 授权 Activity 退出时，该函数被调用。
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // SSO 授权回调
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * 登录app
     */
    private void loginWithToken(boolean showTip) {
        // The same dialog is reused for the app-login step with new text; show() redisplays it if
        // it had been dismissed.
        loadingDialog.setMessage("微博已授权，正在登录...");
        loadingDialog.show();
        String token = accessToken.getToken();
        String openId = accessToken.getUid();
        long expirationTimestamp = accessToken.getExpiresTime();
        // The token is masked in the log; only the uid and expiry are printed.
        Log.d(TAG, "access_token: ***  openid: " + openId + " expires_at: " + expirationTimestamp);

        // The request runs on a new thread, and the subscriber receives results on the main
        // thread, where it can touch the dialog and views.
        Observable.create(new WeiboLoginOnSubscribe(this, openId, token, expirationTimestamp))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiboLoginSubscriber(this));

    }

    /**
     * Fetches the profile for the app user id using the same thread pattern as loginWithToken.
     */
    void onLoginUserId(final int newUserId) {
        Observable.create(new WeiboUserInfoOnSubscribe(this, newUserId))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiboUserInfoSubscriber(this));

    }

    /**
     * 登录成功
     */
    final void onLoginSuccess() {
        App.getInstance().broadcastLoginSuccess();
        // loggedIn is set before finish(), so the later onDestroy skips the failure broadcast.
        loggedIn = true;
        Toast.makeText(getApplicationContext(), "登录成功！", Toast.LENGTH_SHORT).show();
        finish();

    }


    /**
     * 微博认证授权回调类。
     */
    class WeiboAuthCallback implements WeiboAuthListener {

        @Override
        public void onComplete(Bundle values) {
            // 从 Bundle 中解析 Token
            accessToken = Oauth2AccessToken.parseAccessToken(values);
            // A parsed but invalid session shows a failure toast, with the returned code appended
            // when one is present, then finishes.
            if (accessToken.isSessionValid()) {
                loginWithToken(true);
            } else {
                String code = values.getString("code");
                String message = "授权失败";
                if (!TextUtils.isEmpty(code)) {
                    message = message + "\nObtained the code: " + code;
                }
                Toast.makeText(WeiboAuthActivity.this, message, Toast.LENGTH_LONG).show();
                finish();
            }
        }

        @Override
        public void onCancel() {
            // Cancel and SDK errors both just finish; onDestroy then broadcasts the failure.
            Toast.makeText(getApplicationContext(), "取消授权", Toast.LENGTH_LONG).show();
            finish();
        }

        @Override
        public void onWeiboException(WeiboException e) {
            Toast.makeText(getApplicationContext(), "Auth exception : " + e.getMessage(), Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * Typed wrappers for responses whose ResponseResult payload is a user profile or a login
     * result.
     */
    class UserProfileResult extends ResponseResult<UserProfile> {
    }

    class LoginAppResponse extends ResponseResult<LoginAppResult> {
    }

    class LoginAppResult implements IGsonAble {
        private int user_id;

        private LoginAppResult() {
        }

        /**
         * Nothing here assigns user_id; it holds whatever the response data supplied, and 0
         * otherwise.
         */
        public int getUserId() {
            return user_id;
        }
    }
}
