/*
 * Receives the result of the QQ SDK login. On success the JSON response, as a string, goes to the
 * activity's token login. An error or a cancel instead writes a message into the progress dialog
 * and then dismisses the dialog and closes the activity.
 */
package fm.lvxing.haowan.ui;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class QQLoginListener implements IUiListener {
    final QQAuthActivity activity;

    QQLoginListener(QQAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(UiError uiError) {
        this.activity.progressDialog.setMessage("发生错误！");
        this.activity.dismissAndFinish();
    }

    @Override
    public void onComplete(Object response) {
        // The SDK delivers the response as a JSONObject, so this cast must match it or a
        // ClassCastException escapes here.
        this.activity.loginWithToken(((JSONObject) response).toString());
    }

    @Override
    public void onCancel() {
        this.activity.progressDialog.setMessage("获取用户信息被取消！");
        this.activity.dismissAndFinish();
    }
}
