/*
 * Runs a WeChat sign-in on a blank screen with no action bar, under a progress dialog. Once layout
 * is done, doLogin sends a SendAuth request. The outcome comes back as a "WX_AUTH_RESULT"
 * broadcast. On "OK", its code is posted to a login endpoint, and a second task then fetches and
 * stores the user profile. Not-installed, cancel, denial, timeout, failure and success all end in
 * finishLogin, and onDestroy sends a failure broadcast unless isLoginSuccess was set first.
 */
package fm.lvxing.view;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;

import fm.lvxing.haowan.App;
import fm.lvxing.tejia.R;
import fm.lvxing.utils.HttpConnector;
import fm.lvxing.utils.SpProvider;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class WeixinAuthActivity extends AppActivity {
	
	private final String TAG = WeixinAuthActivity.class.getSimpleName();
	private ProgressDialog mProgressDialog;
	private Context mContext;
	private BroadcastReceiver mAuthResultReceiver;

	private String openid;
	private String access_token;
	private int expires_in;
	
	private View mRootView;
	private IWXAPI wxApi = App.getInstance().getWxApi();
	
	/**
	 * authStarted is set by onPause and authDone by any result broadcast; together they decide
	 * whether onResume arms the timeout.
	 */
	private boolean authStarted = false;
	private boolean authDone = false;
	/**
	 * Set only in notifyUserLoginSuccess; onDestroy reads it to decide whether to send the failure
	 * broadcast.
	 */
	private boolean isLoginSuccess = false;
	private Timer timeoutTimer;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mContext = this;
		setContentView(R.layout.blank_activity_layout);
		mRootView = (View)findViewById(R.id.blank_activity_layout);
		
		getSupportActionBar().hide();
		
		// Pressing back on the dialog dismisses it and also finishes the activity, so the login is
		// abandoned.
		mProgressDialog = new ProgressDialog(this) {
			@Override
			public void onBackPressed() {
				Log.d(TAG, "cancel progress dialog by back key.");
				if (mProgressDialog.isShowing()) {
					mProgressDialog.dismiss();
				}
				finish();
			}
		};
		mProgressDialog.setTitle("微信登录");
		mProgressDialog.setMessage("等待微信授权...");
		mProgressDialog.setCancelable(true);
		mProgressDialog.setCanceledOnTouchOutside(false);
		mProgressDialog.show();
		
		mAuthResultReceiver = new BroadcastReceiver(){
			@Override
			public void onReceive(Context context, Intent intent) {
				// authDone is set before the extras are read, so the pending timeout is suppressed
				// even when the result is null or unrecognized; such values change nothing else
				// and leave the dialog showing.
				authDone = true;
				String result = intent.getStringExtra("result");
				if (result != null) {
					if (result.equals("CANCEL")) {
						mProgressDialog.setMessage("授权取消！");
						finishLogin();
					} else if (result.equals("DENIED")) {
						mProgressDialog.setMessage("授权失败！");
						finishLogin();
					} else if (result.equals("UNKNOW")) {
						mProgressDialog.setMessage("发生未知错误！");
						finishLogin();
					} else if (result.equals("OK")) {
						mProgressDialog.setMessage("微信已授权，正在登录...");
						String code = intent.getStringExtra("code");
						
						// A missing code is sent as an empty string, and the server's reply then
						// decides the outcome.
						loginForApp(code != null ? code : "");
					}
				}
			}
		};
		// From API 33 the registration passes RECEIVER_NOT_EXPORTED, so broadcasts from other apps
		// are not delivered; older versions use the two-argument form.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(mAuthResultReceiver, new IntentFilter("WX_AUTH_RESULT"), Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(mAuthResultReceiver, new IntentFilter("WX_AUTH_RESULT"));
		}

		// The login request is deferred until the root view reports its layout done.
		setOnLayoutDoneListener(mRootView, new OnLayoutDoneListener() {
			@Override
			public void onLayoutDone() { doLogin(); }
		});
	}

	private void doLogin() {
		// Without WeChat the activity finishes at once, so onDestroy also sends the failure
		// broadcast.
		if (!wxApi.isWXAppInstalled()) {
			Toast.makeText(getApplicationContext(), "你还没有安装微信！", Toast.LENGTH_SHORT).show();
			finishLogin();
			return;
		}

		final SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		req.state = "wechat_sdk_for_tripsite";
		App.getInstance().setWeixinLastReq(1);
		wxApi.sendReq(req);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		Log.d(TAG, "onResume() , authStarted=" + Boolean.toString(authStarted) + " , authDone=" + Boolean.toString(authDone));
		// Returning from WeChat without a result broadcast within 3s counts as a timeout
		if (this.authStarted) {
			// Cancelling the previous timer keeps only one timeout pending when onResume runs more
			// than once.
			if (timeoutTimer != null) {
				timeoutTimer.cancel();
			}
			timeoutTimer = new Timer();
			timeoutTimer.schedule(
				new TimerTask() {
					@Override
					public void run() {
						// authDone is checked 3000 ms after resume; the TimerTask runs on the
						// timer's own thread, so the toast and finish go through runOnUiThread.
						if (!authDone) {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									Toast.makeText(getApplicationContext(), "授权超时！", Toast.LENGTH_SHORT).show();
									finishLogin();
								}
							});
						}
					}
				}, 3000
			);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.d(TAG, "onPause()");
		// The first onResume precedes any pause, so no timer is set then; sendReq brings WeChat
		// forward, this sets the flag, and the next onResume arms the 3 s timeout.
		authStarted = true;
	}

	@Override
	protected void onDestroy() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
		// The timer is cancelled and the receiver unregistered here, so no pending timeout or
		// result broadcast reaches the destroyed activity.
		if (timeoutTimer != null) {
			timeoutTimer.cancel();
			timeoutTimer = null;
		}
		if (mAuthResultReceiver != null) {
			unregisterReceiver(mAuthResultReceiver);
			mAuthResultReceiver = null;
		}
		if (!isLoginSuccess) { sendUserLoginFailedBroadcast(); }
		super.onDestroy();
	}

	/**
	 * This is the shared exit for every outcome; the dialog is dismissed before finish because it
	 * belongs to this activity's window.
	 */
	private void finishLogin() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) { mProgressDialog.dismiss(); }
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "-->onActivityResult " + requestCode + " resultCode=" + resultCode);
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * doInBackground posts the code as a UTF-8 form field "code"; any caught exception leaves the
	 * result null, which onPostExecute treats as failure.
	 */
	public class WXUserLoginForAppTask extends AsyncTask<String, String, String> {
		private Context mContext;
		private String code;
	    
		public WXUserLoginForAppTask(Context context, String code) {
			mContext = context;
			this.code = code;
		}
	
		@Override
		protected String doInBackground(String... arg0) {
			String result = null;
			HttpConnector mClient = new HttpConnector(mContext);
	
			try {
				String loginUrl = "http://user.tripsite.example/bind-weixin/login-for-app?v=2";
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("code", code));
				UrlEncodedFormEntity paramsEntity = new UrlEncodedFormEntity(params, "UTF-8");
	
				result = mClient.PostData(loginUrl, paramsEntity);
	
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return result;
		}
	
		@Override
		protected void onPostExecute(String result) {
			// Success is a literal prefix match, so a reply such as {"ret": 0,...} with a space
			// fails. On success the dialog stays up while UserGetInfoTask runs.
			if (result != null && result.startsWith("{\"ret\":0,")) {
				UserGetInfoTask getUserInfoTask = new UserGetInfoTask(mContext);
				getUserInfoTask.execute();
			} else {
				Log.d(TAG, "LOGIN_FOR_APP_RESULT: " + result);
				Toast.makeText(getApplicationContext(), "登录失败！", Toast.LENGTH_SHORT).show();
				finishLogin();
			}
		};
	}

	private void loginForApp(String code) {
		WXUserLoginForAppTask task = new WXUserLoginForAppTask(mContext, code);
		task.execute();
	}
	
	/**
	 * The profile fields are written in doInBackground and read in onPostExecute, which AsyncTask
	 * runs afterwards on the UI thread.
	 */
	public class UserGetInfoTask extends AsyncTask<String, Void, Boolean> {
		private Context mContext;
	
		private int UserId;
		private String Username;
		private String Headimg;
	
		public UserGetInfoTask(Context context) {
			mContext = context;
		}
	
		/**
		 * The toast is posted to the main looper, so showTip works from any thread.
		 */
		public void showTip(String msg) {
			Handler mainHandler = new Handler(Looper.getMainLooper());
			final String finalMsg = msg;
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(getApplicationContext(), finalMsg, Toast.LENGTH_SHORT).show();
				}
			});
		}
	
		@Override
		protected Boolean doInBackground(String... args) {
			boolean isSuccess = false;
			HttpConnector http = new HttpConnector(mContext);
			try {
				String apiUrl = "http://tripsite.example/api/v1/user/info";
				String result = http.accessFunctionAPI(apiUrl);
				Log.d(TAG, "user info: " + result);
	
				// Only replies containing "ret":0, are parsed; a data object missing Id, Username
				// or Headimg throws JSONException and yields false.
				if (result.contains("\"ret\":0,")) {
					JSONObject dataResultObject = new JSONObject(result);
					JSONObject dataObject = dataResultObject.getJSONObject("data");
					UserId = dataObject.getInt("Id");
					Username = dataObject.getString("Username");
					Headimg = dataObject.getString("Headimg");
					isSuccess = true;
				} else {
					isSuccess = false;
				}
			} catch (JSONException e) {
				isSuccess = false;
			} catch (IOException e) {
				isSuccess = false;
			}
	
			return isSuccess;
		}
	
		@Override
		protected void onPostExecute(Boolean result) {
			// On failure, login state is cleared through SpProvider.setUserLogout; on success, id,
			// avatar and name are stored before the notification.
			if (result==false){
				showTip("获取用户信息失败！");
				SpProvider.setUserLogout();
				finishLogin();
			} else {
				SpProvider.setQQUserInfo(mContext, UserId, Headimg, Username);
				notifyUserLoginSuccess();
				finishLogin();
			}
		}
	}

	/**
	 * isLoginSuccess must be true before finishLogin triggers onDestroy, otherwise the failure
	 * broadcast would also be sent.
	 */
	private void notifyUserLoginSuccess() {
		sendUserLoginBroadcast();
		this.isLoginSuccess = true;
		Toast.makeText(getApplicationContext(),"登录成功！",Toast.LENGTH_SHORT).show();
	}

}
