package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.BaseActivity;

/**
 * Runs once the layout is ready: signs out of the QQ session, then starts QQ login.
 */
class QQAuthLogoutCallback implements BaseActivity.LayoutReadyListener {
    final QQAuthActivity activity;

    QQAuthLogoutCallback(QQAuthActivity activity) {
        this.activity = activity;
    }

    @Override // fm.lvxing.haowan.BaseActivity.LayoutReadyListener
    public void onLayoutReady() {
        this.activity.tencent.logout(this.activity.context);
        this.activity.startQQLogin();
    }
}
