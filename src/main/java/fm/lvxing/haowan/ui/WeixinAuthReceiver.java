/*
 * Broadcast receiver for the authorization result sent to WeixinAuthActivity. It reads the
 * "result" extra. CANCEL, DENIED and UNKNOW set a message on the loading dialog and close it. OK
 * sets a message and passes the authorization code to requestAccessToken.
 */
package fm.lvxing.haowan.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class WeixinAuthReceiver extends BroadcastReceiver {
    final WeixinAuthActivity activity;

    WeixinAuthReceiver(WeixinAuthActivity weixinAuthActivity) {
        this.activity = weixinAuthActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // authDone is set before any check, so WeixinAuthTimeoutTask will not report a timeout,
        // even when the result is missing or unrecognized.
        this.activity.authDone = true;
        String stringExtra = intent.getStringExtra("result");
        // A missing result, or a value other than the four handled ones, changes only authDone and
        // leaves the dialog as it is.
        if (stringExtra != null) {
            if (stringExtra.equals("CANCEL")) {
                this.activity.loadingDialog.setMessage("授权取消！");
                this.activity.closeAuthDialog();
            } else if (stringExtra.equals("DENIED")) {
                this.activity.loadingDialog.setMessage("授权失败！");
                this.activity.closeAuthDialog();
            } else if (stringExtra.equals("UNKNOW")) {
                this.activity.loadingDialog.setMessage("发生未知错误！");
                this.activity.closeAuthDialog();
            } else if (stringExtra.equals("OK")) {
                this.activity.loadingDialog.setMessage("微信已授权，正在登录...");
                String stringExtra2 = intent.getStringExtra("code");
                // A missing code becomes an empty string, so requestAccessToken always receives a
                // non-null argument.
                if (stringExtra2 == null) {
                    stringExtra2 = "";
                }
                this.activity.requestAccessToken(stringExtra2);
            }
        }
    }
}
