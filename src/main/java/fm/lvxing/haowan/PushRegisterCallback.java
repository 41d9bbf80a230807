package fm.lvxing.haowan;

import android.util.Log;

import com.tencent.android.tpush.XGIOperateCallback;

/**
 * Tencent XG registration callback. Only success triggers the location zone upload; failure is
 * just logged.
 */
class PushRegisterCallback implements XGIOperateCallback {
    final App app;

    PushRegisterCallback(App app) {
        this.app = app;
    }

    @Override
    public void onFail(Object data, int errCode, String msg) {
        Log.d(App.TAG, "TecentXGRegister: " + "Failed ,errCode：" + errCode + "," + "errMsg：" + msg);
    }

    @Override
    public void onSuccess(Object data, int flag) {
        // On success data carries the token, which is how this log reads it.
        Log.d(App.TAG, "TecentXGRegister: " + "Success ," + "token: " + data);
        app.uploadLocationZone();
    }
}
