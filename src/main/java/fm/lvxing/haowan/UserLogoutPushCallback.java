/*
 * The XG push registration callback used at logout. On failure it logs the error code and message.
 * On success it logs the returned data as the token. It takes no other action.
 */
package fm.lvxing.haowan;

import android.util.Log;

import com.tencent.android.tpush.XGIOperateCallback;

class UserLogoutPushCallback implements XGIOperateCallback {
    final UserLogoutReceiver receiver;

    UserLogoutPushCallback(UserLogoutReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onFail(Object data, int errCode, String msg) {
        Log.d(App.TAG, "TecentXGRegister: " + "Failed ,errCode：" + errCode + "," + "errMsg：" + msg);
    }

    @Override
    public void onSuccess(Object data, int flag) {
        Log.d(App.TAG, "TecentXGRegister: " + "Success ," + "token: " + data);
    }
};
