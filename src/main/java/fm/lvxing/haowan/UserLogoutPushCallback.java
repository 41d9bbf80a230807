package fm.lvxing.haowan;

import android.util.Log;

import com.tencent.android.tpush.XGIOperateCallback;

/**
 * Tencent XG callback for the logout registration. Both outcomes are only logged, with no retry on
 * failure.
 */
class UserLogoutPushCallback implements XGIOperateCallback {
    final UserLogoutReceiver receiver;

    UserLogoutPushCallback(UserLogoutReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onFail(Object arg0, int arg1, String arg2) {
        Log.d(App.TAG, "TecentXGRegister: " + "Failed ,errCode：" + arg1 + "," + "errMsg：" + arg2);
    }

    @Override
    public void onSuccess(Object arg0, int arg1) {
        Log.d(App.TAG, "TecentXGRegister: " + "Success ," + "token: " + arg0);
    }
};
