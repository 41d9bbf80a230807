/*
 * Runs a QQ login through the Tencent SDK behind a blank screen and a non-cancelable progress
 * dialog. onCreate builds the login listener and dialog and hands a QQAuthLogoutCallback to
 * addViewLayoutListener with the blank view. The SDK result comes back through onActivityResult to
 * LoginListener, which stores the openid, token and expiry, marks the activity authorized and
 * requests the QQ profile. loginWithToken starts a LoginTask, and onLoginSuccess sets loggedIn,
 * which onDestroy checks to broadcast a login failure when it is still false.
 */
package fm.lvxing.haowan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;

import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.haowan.App;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.model.IGsonAble;
import fm.lvxing.haowan.model.UserProfile;
import fm.lvxing.tejia.R;
import fm.lvxing.util.UserPrefs;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QQAuthActivity extends BaseActivity {
	private final String TAG = QQAuthActivity.class.getSimpleName();

	/**
	 * Read from the App singleton when the activity object is constructed, before onCreate runs.
	 */
	Tencent tencent = App.getInstance().getTencent();
	private IUiListener loginListener;
	private String openId;
	private String accessToken;
	private long expiresIn;
	private View blankView;
	AlertDialog progressDialog;
	Context context;
	/**
	 * authorized turns true once the SDK result has been parsed and saved; onActivityResult uses
	 * it to tell a cancel before authorization from a cancelled code arriving afterwards.
	 */
	private boolean authorized = false;
	private boolean loggedIn = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.blank_activity_layout);
		blankView = (View) findViewById(R.id.blank_activity_layout);
		getSupportActionBar().hide();

		loginListener = new LoginListener(context);

		progressDialog = new AlertDialog.Builder(this)
				.setTitle("QQ登录")
				.setMessage("等待QQ授权...")
				.setCancelable(false)
				.create();
		progressDialog.show();

		QQAuthLogoutCallback onLogout = new QQAuthLogoutCallback(this);
		addViewLayoutListener(blankView, onLogout);
	}

	final void startQQLogin() {
		tencent.login(QQAuthActivity.this,
				"get_user_info,get_simple_userinfo", loginListener);
	}

	@Override
	protected void onDestroy() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// Any exit without onLoginSuccess, whether a cancel, an SDK error or a JSON failure,
		// broadcasts a login failure here.
		if (!loggedIn) {
			App.getInstance().broadcastLoginFailed();
		}
		super.onDestroy();
	}

	final void dismissAndFinish() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "-->onActivityResult " + requestCode + " resultCode=" + resultCode);
		// Tencent SDK login request and result codes
		if (requestCode == 10100 && resultCode == 10101) {
			// Hands the result to the SDK, which then calls loginListener's onComplete, onError or
			// onCancel.
			tencent.handleLoginData(data, loginListener);
			Log.d(TAG, "-->onActivityResult handle logindata");
		}
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled result before authorization ends the flow; once authorized is true the
		// cancelled code is ignored and the profile fetch goes on.
		if (resultCode == RESULT_CANCELED && !authorized) {
			progressDialog.setMessage("取消登录！");
			dismissAndFinish();
		}
	}

	private void fetchUserInfo() {
		QQLoginListener userInfoListener = new QQLoginListener(this);

		// Builds the profile request from the SDK's current QQ token; QQLoginListener receives the
		// reply.
		UserInfo userInfo = new UserInfo(context, tencent.getQQToken());
		userInfo.getUserInfo(userInfoListener);
	}

	final void loginWithToken(String token) {
		LoginTask loginTask = new LoginTask(context, openId, accessToken, expiresIn, token);
		loginTask.fetchSimpleUserInfo();
		// The finish callback is handed the started task and registered to run on this activity's
		// destruction.
		addDestroyCallback(new QQAuthFinishCallback(this, loginTask));
	}

	final void onLoginSuccess() {
		App.getInstance().broadcastLoginSuccess();
		// The success broadcast goes out first; setting loggedIn stops onDestroy from also
		// broadcasting a failure.
		loggedIn = true;
		showToast("登录成功！");
	}

	private class LoginListener implements IUiListener {
		private Context context;

		public LoginListener(Context context) {
			this.context = context;
		}

		@Override
		public void onComplete(Object o) {
			progressDialog.setMessage("QQ已授权，正在登录...");
			JSONObject json = (JSONObject) o;
			try {
				openId = json.getString("openid");
				accessToken = json.getString("access_token");
				expiresIn = json.getLong("expires_in");

				Log.d(TAG, "QQ LOGIN RESULT: openid=" + openId);

				UserPrefs.saveOpenIdAndToken(context, openId, accessToken);
				// expires_in is in seconds and expiresIn is a long, so the multiply stays in long;
				// for 3600 the stored time is now plus 3600000 ms.
				long expiresAt = System.currentTimeMillis() + expiresIn * 1000;
				UserPrefs.setQqExpiresAt(context, expiresAt);
				authorized = true;

				fetchUserInfo();
			} catch (JSONException e) {
				e.printStackTrace();
				dismissAndFinish();
			}
		}

		@Override
		public void onError(UiError uiError) {
			progressDialog.setMessage("发生错误！");
			Log.d(TAG, "login onError()");
			dismissAndFinish();
		}

		@Override
		public void onCancel() {
			progressDialog.setMessage("登录被取消！");
			Log.d(TAG, "login onCancel()");
			dismissAndFinish();
		}
	}

	/**
	 * Loads the QQ user profile off the main thread: QQUserInfoObservable runs on a new thread and
	 * QQUserInfoSubscriber receives the result on the main thread, both given this loader and so
	 * its context, code and outer activity.
	 */
	public class UserInfoLoader {
		final QQAuthActivity activity = QQAuthActivity.this;
		private String className = UserInfoLoader.class.getName();
		int code;
		Context context;

		public void onStateChanged(boolean refreshing) {}

		public UserInfoLoader(Context ctx, int code) {
			context = ctx;
			this.code = code;
		}

		public void loadUserInfo(String... args) {
			Observable.create(new QQUserInfoObservable(this))
					.subscribeOn(Schedulers.newThread())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new QQUserInfoSubscriber(this));
		}
	}

    /**
     * Holds the QQ credentials plus a token for the app login; fetchSimpleUserInfo runs
     * QQLoginObservable with that token on a new thread and delivers to QQLoginSubscriber on the
     * main thread, both given this task and through it the outer activity.
     */
    public class LoginTask {
		final QQAuthActivity activity = QQAuthActivity.this;
        private String className = LoginTask.class.getName();
        private String token;
        Context context;
        String openId;
        String accessToken;
        long expiresIn;

        public void onStateChanged(boolean refreshing) {}

        public LoginTask(Context ctx, String openId, String accessToken, long expiresIn, String token) {
            context = ctx;
            this.openId = openId;
            this.accessToken = accessToken;
            this.expiresIn = expiresIn;
            this.token = token;
        }

        public void fetchSimpleUserInfo(String... args) {
            String token = this.token;
            Log.d(TAG, "get_simple_userinfo: " + token);
            Observable.create(new QQLoginObservable(this, token))
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new QQLoginSubscriber(this));
        }

    }

    class UserProfileResult extends ResponseResult<UserProfile> {}

    class LoginAppResult implements IGsonAble {
        private int user_id;

        private LoginAppResult() {}

        public int getUserId() {
            return user_id;
        }
    }

    class LoginAppResponse extends ResponseResult<LoginAppResult> {}
}
