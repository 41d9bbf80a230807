/*
 * Shares the app itself to QQ, restoring the session from stored credentials in the same way as
 * the invite screen. onCreate reads the saved openid, token and absolute expiry, converts the
 * expiry to seconds left and loads all three into the shared Tencent object. If the SDK then
 * accepts the session, it calls shareToQQ with the app's title, summary, icon and name; if not, it
 * only logs. The listener reports the outcome through the progress dialog message and the log.
 * None of its callbacks close the screen.
 */
package fm.lvxing.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.MenuItem;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import fm.lvxing.haowan.App;
import fm.lvxing.utils.SpProvider;

import org.json.JSONObject;

public class QQShareAppActivity extends AppActivity {


    private final String LOG_TAG = "QQShareAppActivity";
    private Context mContext;
    private Tencent mTencent = App.getInstance().getTencent();
    private IUiListener qqLoginListener;
    private boolean authOK = false;
    private ProgressDialog mProgressDialog;
    private String openid;
    private String access_token;
    private int expires_in;

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        mContext = this;

        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayUseLogoEnabled(false);
        ab.setDisplayShowTitleEnabled(true);
        ab.setDisplayShowHomeEnabled(false);

        setTitle("分享APP给QQ好友");

        // Pressing back while the dialog shows closes the activity along with the dialog.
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

        // The openid comes first and the token second, as saved by the login screen.
        String[] ot = SpProvider.getOpenIdAndAccessToken(mContext);
        String openid = ot[0];
        String token = ot[1];
        long expires_at = SpProvider.getQQExpiresAt(mContext);
        // Converts the stored expiry in milliseconds into whole seconds left; for example, 45,500
        // ms ahead gives 45, and a past expiry is clamped to 0 so the SDK never receives a
        // negative lifetime.
        long expires_in = (expires_at - System.currentTimeMillis()) / 1000;
        if (expires_in < 0) {
            expires_in = 0;
        }

        // These setters must come before isSessionValid so that the check sees the restored
        // credentials rather than whatever the shared instance held.
        mTencent.setAccessToken(token, "" + expires_in);
        mTencent.setOpenId(openid);
        // Sharing happens only when the SDK accepts the session and an openid is set; otherwise
        // only a log line is written.
        if (mTencent.isSessionValid() && mTencent.getOpenId() != null) {
            Log.d(LOG_TAG, "qq session is valid.");

            Bundle params = new Bundle();
            // 6: share the app itself
            params.putInt("req_type", 6);
            params.putString("title", "旅行FM特价-省钱神器！");
            params.putString("summary", "【装机必备】全网最低价开房、周末游玩、机票旅游，人人用得到的省钱神器！");
            params.putString("imageUrl", "http://ctc.qzonestyle.gtimg.cn/open/app_icon/YOUR_APP_ID_100_m.png");
            params.putString("appName", "旅行FM特价");

            // The outcome comes back through qqBaseUiListener, which updates the dialog text and
            // log only.
            mTencent.shareToQQ(this, params, new qqBaseUiListener(mContext));

        } else {
            Log.d(LOG_TAG, "qq session is invalid.");
        }


    }

    private void doLogin()
    {
        mTencent.login(this, "get_user_info,get_simple_userinfo", qqLoginListener);
    }

    protected void onDestroy()
    {
        if (mProgressDialog != null && mProgressDialog.isShowing())
        {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }

    private void finishInvite() {
        if (mProgressDialog != null && mProgressDialog.isShowing())
        {
            mProgressDialog.dismiss();
        }
        finish();
    }


    /**
     * The up arrow in the action bar finishes the screen; other menu items fall through to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        Log.d(LOG_TAG, "-->onActivityResult " + requestCode + " resultCode=" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_CANCELED && !authOK) {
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

        /**
         * Logs the raw JSON reply from the share and sets the dialog message, leaving the activity
         * open.
         */
        @Override
        public void onComplete(Object response) {

            mProgressDialog.setMessage("邀请成功！");

            JSONObject resp = (JSONObject)response;

            Log.d(LOG_TAG, "QQ ShareApp RESULT: " + resp.toString());
        }

        protected void doComplete(JSONObject values) {}


        @Override
        public void onError(UiError e) {
            mProgressDialog.setMessage("发生错误！");
            Log.d(LOG_TAG, "share onError()");
        }

        @Override
        public void onCancel() {
            mProgressDialog.setMessage("分享被取消！");
            Log.d(LOG_TAG, "share onCancel()");
        }

    }
}
