package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.BaseActivity;

class InAppBrowserUserInfoCallback implements BaseActivity.DestroyCallback {

    final InAppBrowserActivity activity;
    final InAppBrowserActivity.UserInfoBridge callback;

    InAppBrowserUserInfoCallback(InAppBrowserActivity a, InAppBrowserActivity.UserInfoBridge bridge) {
        this.activity = a;
        this.callback = bridge;
    }

    /**
     * Reports the state as changed when cleanup runs. A null bridge makes this a no-op.
     */
    public void onCleanup() {
        if (callback != null) callback.onStateChanged(true);
    }
}
