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
    public void onFail(Object arg0, int arg1, String arg2) {
        Log.d(App.TAG, "TecentXGRegister: " + "Failed ,errCode：" + arg1 + "," + "errMsg：" + arg2);
    }

    @Override
    public void onSuccess(Object arg0, int arg1) {
        // On success arg0 carries the token, which is how this log reads it.
        Log.d(App.TAG, "TecentXGRegister: " + "Success ," + "token: " + arg0);
        app.uploadLocationZone();
    }
}
