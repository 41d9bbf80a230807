package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.BaseActivity;

class InAppBrowserLoginCallback implements BaseActivity.DestroyCallback {

    final InAppBrowserActivity activity;
    final InAppBrowserActivity.LoginBridge callback;

    InAppBrowserLoginCallback(InAppBrowserActivity a, InAppBrowserActivity.LoginBridge b) {
        this.activity = a;
        this.callback = b;
    }

    /**
     * Reports the state as changed when cleanup runs. Without a bridge this does nothing.
     */
    public void onCleanup() {
        if (callback != null) callback.onStateChanged(true);
    }
}
