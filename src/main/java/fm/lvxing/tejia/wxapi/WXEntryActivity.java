/*
 * Receives WeChat SDK callbacks and turns them into app broadcasts. The activity passes its
 * launching intent, and any later one, to the shared API object. onResp reads a counter kept in
 * App to tell a login response from a share response. It then shows a toast, broadcasts the
 * result, resets the counter and closes. Requests from WeChat are only logged.
 */
package fm.lvxing.tejia.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import fm.lvxing.haowan.App;
import fm.lvxing.haowan.BaseActivity;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private final String logTag = "WXEntryActivity";
    private IWXAPI wxApi;
    private Context context;

    public WXEntryActivity() {
        super();
        // The API object comes from the application singleton during construction, so App must
        // already hold it when this activity is created.
        this.wxApi = App.getInstance().getWxApi();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        getSupportActionBar().hide();
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() matching the newest WeChat callback when the activity is
        // reused.
        setIntent(intent);

        wxApi.handleIntent(intent, this);
    }

	@Override
	public void onReq(BaseReq req) {
        Log.d(logTag, "weixin onReq: " + req);
		switch (req.getType()) {
			default:
				break;
		}
	}

	@Override
	public void onResp(BaseResp resp) {
        Log.d(logTag, "weixin onResp: type=" + App.getInstance().getCount() + ", errCode=" + resp.errCode);
        // 1 = login authorization, 2 = share
        switch (App.getInstance().getCount()) {
            case 1:
                handleAuthResult(resp);
                break;
            case 2:
                handleShareResult(resp);
                break;
        }
		// The reset runs after either branch, so a response with any other counter value is
		// ignored but still resets the counter and closes the activity.
		App.getInstance().resetCount();
        finish();
	}

    private void handleAuthResult(BaseResp resp) {
        Intent intent = new Intent("WX_AUTH_RESULT");
        // setPackage limits delivery to receivers in this app, which matters because the OK case
        // carries the authorization code.
        intent.setPackage(getPackageName());
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED://ERROR_DENIED
                Toast.makeText(getApplicationContext(), "登录被拒绝。", Toast.LENGTH_SHORT).show();
                intent.putExtra("result", "DENIED");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL://ERROR_CANCEL
                Toast.makeText(getApplicationContext(), "登录取消。", Toast.LENGTH_SHORT).show();
                intent.putExtra("result", "CANCEL");
                break;
            case BaseResp.ErrCode.ERR_OK://ERROR_OK
                // Only the OK case casts to SendAuth.Resp, since only a successful login response
                // carries a code; the log line leaves the code out.
                String code = ((SendAuth.Resp) resp).code;
                Log.d(logTag, "weixin auth code received");
                intent.putExtra("result", "OK");
                intent.putExtra("code", code);
                break;
            default:
                Toast.makeText(getApplicationContext(), "登录异常。", Toast.LENGTH_SHORT).show();
                // Any other error code ends up here and is reported with the result string UNKNOW,
                // spelled as written.
                intent.putExtra("result", "UNKNOW");
        }
        sendBroadcast(intent);
    }

    private void handleShareResult(BaseResp resp) {
        // A share result carries only the result string, with no extra data.
        Intent intent = new Intent("WX_SHARE_RESULT");
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED://ERROR_DENIED
                Toast.makeText(getApplicationContext(), "分享被拒绝。", Toast.LENGTH_SHORT).show();
                intent.putExtra("result", "DENIED");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL://ERROR_CANCEL
                Toast.makeText(getApplicationContext(), "分享取消。", Toast.LENGTH_SHORT).show();
                intent.putExtra("result", "CANCEL");
                break;
            case BaseResp.ErrCode.ERR_OK://ERROR_OK
                Toast.makeText(getApplicationContext(), "分享成功！", Toast.LENGTH_SHORT).show();
                intent.putExtra("result", "OK");
                break;
            default:
                Toast.makeText(getApplicationContext(), "分享异常。", Toast.LENGTH_SHORT).show();
                intent.putExtra("result", "UNKNOW");
        }
        sendBroadcast(intent);
    }
}
