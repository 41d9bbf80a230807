/*
 * Runs QQ sign-in for the app as a chain of callbacks. Once the blank layout is laid out, it logs
 * out of the shared Tencent session and starts QQ authorization. That listener saves the openid,
 * token and expiry, then asks the QQ SDK for the user's profile. A background task posts the
 * profile JSON with the credentials to the app server; if the server accepts, a second task reads
 * the app account (id, name, avatar) and stores it. A progress dialog stays up through the chain,
 * and each handled failure ends in finishLogin. isLoginSuccess is set only on full success and
 * decides whether onDestroy sends a failure broadcast.
 */
package fm.lvxing.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import fm.lvxing.haowan.App;
import fm.lvxing.tejia.R;
import fm.lvxing.utils.HttpConnector;
import fm.lvxing.utils.SpProvider;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class QQAuthActivity extends AppActivity {

    private final String TAG = QQAuthActivity.class.getSimpleName();
    private Context mContext;
    private View mRootView;
    /**
     * The SDK object comes from the application singleton, so the logout and login here act on the
     * same instance the invite and share screens obtain from it.
     */
    private Tencent mTencent = App.getInstance().getTencent();
    private IUiListener qqLoginListener;
    private boolean authOK = false;
    private ProgressDialog mProgressDialog;
    /**
     * Becomes true only in notifyUserLoginSuccess; onDestroy broadcasts a login failure whenever
     * it is still false.
     */
    private boolean isLoginSuccess = false;
    /**
     * Credentials from the QQ authorization response, later copied into QQUserLoginForAppTask;
     * expires_in is a count of seconds, as the conversion to milliseconds in the listener shows.
     */
    private String openid;
    private String access_token;
    private long expires_in;

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        mContext = this;

        setContentView(R.layout.blank_activity_layout);

        mRootView = findViewById(R.id.blank_activity_layout);

        getSupportActionBar().hide();

        qqLoginListener = new qqBaseUiListener(mContext);

        // Pressing back while the dialog shows closes the whole activity, not just the dialog, so
        // the user can leave while waiting for QQ; onDestroy then sends the failure broadcast
        // because isLoginSuccess is still false.
        mProgressDialog = new ProgressDialog(this){
            @Override
            public void onBackPressed() {
                Log.d("qq-login", "cancel progress dialog by back key.");
                if (mProgressDialog.isShowing())
                {
                    mProgressDialog.dismiss();
                }
                finish();
            }
        };
        mProgressDialog.setTitle("QQ登录");
        mProgressDialog.setMessage("等待QQ授权...");
        mProgressDialog.setCancelable(true);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();

        // The SDK login call is deferred until the blank root view reports its layout done, so it
        // runs after this activity's content is set up rather than directly inside onCreate.
        setOnLayoutDoneListener(mRootView, new OnLayoutDoneListener() {

            @Override
            public void onLayoutDone() {
                // Clearing the shared session first makes login ask for authorization again
                // instead of relying on credentials left from an earlier sign-in.
                mTencent.logout(mContext);
                doLogin();
            }
        });

    }

    private void doLogin()
    {
        // Requests both user-info scopes; results reach qqLoginListener, either directly or
        // through handleLoginData in onActivityResult.
        mTencent.login(this, "get_user_info,get_simple_userinfo", qqLoginListener);
    }

    /**
     * Runs on every way out, including back on the dialog and cancel, so any exit that did not
     * pass through notifyUserLoginSuccess is reported as a failed login.
     */
    protected void onDestroy()
    {
        if (mProgressDialog != null && mProgressDialog.isShowing())
        {
            mProgressDialog.dismiss();
        }
        if (!this.isLoginSuccess) {
            sendUserLoginFailedBroadcast();
        }
        super.onDestroy();
    }

    /**
     * Common end of every branch, success or failure; dismissing before finish keeps the dialog
     * from outliving its window.
     */
    private void finishLogin() {
        if (mProgressDialog != null && mProgressDialog.isShowing())
        {
            mProgressDialog.dismiss();
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        Log.d(TAG, "-->onActivityResult " + requestCode + " resultCode=" + resultCode);
        // Result of the QQ login request
        if (requestCode == 10100)
        {
            // Only this request/result pair is handed to the SDK to parse, and the listener
            // callbacks it triggers drive the rest of the login.
            if (resultCode == 10101)
            {
                mTencent.handleLoginData(data, qqLoginListener);
                Log.d(TAG, "-->onActivityResult handle logindata");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
        // The authOK check keeps a late cancel from closing the activity once authorization has
        // already succeeded.
        if (resultCode == RESULT_CANCELED && !authOK) {
            mProgressDialog.setMessage("取消登录！");
            finishLogin();
        }

    }


    /**
     * Second step after authorization: reads the QQ profile using the token now held in mTencent
     * and passes its JSON text to loginForApp; an error or cancel here ends the activity without
     * contacting the app server.
     */
    private void getUserInfo() {
        IUiListener listener = new IUiListener() {

            @Override
            public void onError(UiError e) {
                mProgressDialog.setMessage("发生错误！");
                finishLogin();
            }

            @Override
            public void onComplete(Object response) {
                JSONObject json = (JSONObject) response;
                String jsonStr = json.toString();
                loginForApp(jsonStr);
            }

            @Override
            public void onCancel() {
                mProgressDialog.setMessage("获取用户信息被取消！");
                finishLogin();
            }

        };

        UserInfo mInfo = new UserInfo(mContext, mTencent.getQQToken());
        mInfo.getUserInfo(listener);
    }

    /**
     * Starts the server login with the credentials saved by the authorization listener; the
     * network call runs off the main thread inside QQUserLoginForAppTask.
     */
    private void loginForApp(String userInfoJsonStr) {
        QQUserLoginForAppTask task = new QQUserLoginForAppTask(
                mContext, this.openid, this.access_token, this.expires_in, userInfoJsonStr);
        task.execute(new String[]{});
    }

    /**
     * The flag is set before the caller runs finishLogin, so when onDestroy follows it sees
     * success and skips the failure broadcast.
     */
    private void notifyUserLoginSuccess() {
        sendUserLoginBroadcast();

        this.isLoginSuccess = true;

        Toast.makeText(getApplicationContext(), "登录成功！", Toast.LENGTH_SHORT).show();
    }

    /**
     * Posts the QQ credentials and profile to the app server; its String result is the raw
     * response body, or null when building or sending the request threw.
     */
    public class QQUserLoginForAppTask extends AsyncTask<String, String, String>{
        private Context mContext;
        private String openid;
        private String access_token;
        private long expires_in;
        private String userInfoJson;

        public QQUserLoginForAppTask(Context context, String openid, String access_token, long expires_in,
                                     String userInfoJsonStr)
        {
            mContext = context;
            this.openid = openid;
            this.access_token = access_token;
            this.expires_in = expires_in;
            this.userInfoJson = userInfoJsonStr;
        }

        @Override
        protected String doInBackground(String... arg0) {
            String result = null;

            HttpConnector mClient = new HttpConnector(mContext);

            try {
                String uiStr = userInfoJson;

                Log.d(TAG, "get_simple_userinfo: " + uiStr);

                // Credentials travel URL-encoded in the query string while the profile JSON goes
                // as a form field in the body; expires_in is appended as a plain number, e.g.
                // expires_in=7776000.
                String loginUrl = "https://user.travel-deals.example/bind-qq/login-for-app?get_user_info_func=get_user_info&openid=" +
                        URLEncoder.encode(this.openid, "UTF-8") +
                        "&access_token=" +
                        URLEncoder.encode(this.access_token, "UTF-8") +
                        "&expires_in=" +
                        this.expires_in;
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair("get_user_info_data", uiStr));
                UrlEncodedFormEntity paramsEntity = new UrlEncodedFormEntity(params, "UTF-8");

                result = mClient.PostData(loginUrl, paramsEntity);
            }catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }catch (ClientProtocolException e) {
                e.printStackTrace();
            }catch (IOException e) {
                e.printStackTrace();
            }catch (JSONException e) {
                e.printStackTrace();
            }

            // Any caught exception leaves result null, which onPostExecute treats as a failed
            // login.
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            Log.d(TAG, "LOGIN_FOR_APP_RESULT: " + result);
            // Success is judged by text, not by parsing: the body must begin exactly with
            // {"ret":0, so a reply such as {"data":{},"ret":0} or one with a space after the brace
            // counts as failure.
            if (result == null || !result.startsWith("{\"ret\":0,")) {
                Toast.makeText(getApplicationContext(), "登录失败！", Toast.LENGTH_SHORT).show();
                finishLogin();
                return;
            }
            // The app account is read only after the server accepted the QQ login; failure in
            // either step ends the activity.
            UserGetInfoTask task = new UserGetInfoTask(mContext);
            task.execute(new String[]{});

        }
    }

    /**
     * Reads the signed-in app account from the user info API and keeps its id, name and avatar in
     * fields for onPostExecute; a true result means those fields were filled.
     */
    public class UserGetInfoTask extends AsyncTask<String, Void, Boolean> {

        private int UserId;
        private String Username;
        private String Headimg;
        private Context mContext;

        public UserGetInfoTask(Context context)
        {
            mContext = context;
        }

        /**
         * Posting to the main looper lets this toast be shown from any thread, not just the UI
         * thread.
         */
        public void showTip(final String msg){
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {

                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }

        @Override
        protected Boolean doInBackground(String... arg0) {

            HttpConnector http = new HttpConnector(mContext);
            Boolean b = false;
            try {

                String url = "https://www.travel-deals.example/api/v1/user/info";
                String result = http.accessFunctionAPI(url);

                // A looser check than in the login task: "ret":0, may appear anywhere in the body
                // before the data object is parsed.
                if (!result.contains("\"ret\":0,")) {
                    b = false;
                } else {
                    JSONObject dat = new JSONObject(result);
                    JSONObject data = dat.getJSONObject("data");

                    // data must hold Id as an int and Username and Headimg as strings; a missing
                    // key throws JSONException and the task returns false.
                    UserId = data.getInt("Id");
                    Username = data.getString("Username");
                    Headimg = data.getString("Headimg");

                    b = true;
                }
            }catch (JSONException e) {
                b = false;
            }catch (IOException e) {
                b = false;
            }

            return b;
        }

        @Override
        protected void onPostExecute(Boolean result) {

            if (!result) {
                showTip("获取用户信息失败！");
                SpProvider.setUserLogout();
                finishLogin();
                return;
            } else {
                //保存用户信息
                SpProvider.setQQUserInfo(mContext, UserId, Headimg, Username);

                notifyUserLoginSuccess();

                finishLogin();

            }
        }
    }

    /**
     * 自定义监听器实现IUiListener接口后，需要实现的3个方法
     * ·onComplete 完成
     * ·onError 错误
     * ·onCancel 取消
     */
    private class qqBaseUiListener implements IUiListener{

        private Context mContext;

        public qqBaseUiListener(Context context)
        {
            this.mContext = context;
        }

        @Override
        public void onComplete(Object response) {

            // First callback in the chain: the fields and stored preferences get the credentials
            // before getUserInfo, which builds its request from mTencent.getQQToken().
            mProgressDialog.setMessage("QQ已授权，正在登录...");

            JSONObject resp = (JSONObject)response;

            try {
                QQAuthActivity.this.openid = resp.getString("openid");
                QQAuthActivity.this.access_token = resp.getString("access_token");
                expires_in = resp.getLong("expires_in");

                Log.d(TAG, "QQ LOGIN RESULT: openid=" + QQAuthActivity.this.openid);

                SpProvider.setOpenIdAndAccessToken(mContext, QQAuthActivity.this.openid, QQAuthActivity.this.access_token);
                // Stores an absolute expiry in milliseconds: with expires_in = 7776000 seconds the
                // saved value is now + 7,776,000,000 ms; the invite and share screens turn it back
                // into seconds left.
                long save_expires_at = System.currentTimeMillis() + expires_in * 1000;
                SpProvider.setQQExpiresAt(mContext, save_expires_at);

                QQAuthActivity.this.authOK = true;

                getUserInfo();

            } catch (JSONException e) {
                // A response missing any of the three keys ends the activity without a server
                // call.
                e.printStackTrace();
                finishLogin();
            }
        }

        protected void doComplete(JSONObject values) {}


        @Override
        public void onError(UiError e) {
            mProgressDialog.setMessage("发生错误！");
            Log.d(TAG, "login onError()");
            finishLogin();
        }

        @Override
        public void onCancel() {
            mProgressDialog.setMessage("登录被取消！");
            Log.d(TAG, "login onCancel()");
            finishLogin();
        }

    }
}
