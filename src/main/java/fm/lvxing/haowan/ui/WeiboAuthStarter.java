/*
 * Waits for the activity's layout-ready signal, then starts Weibo authorization through the
 * activity's ssoHandler with a new WeiboAuthCallback bound to that activity.
 */
package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.BaseActivity;

class WeiboAuthStarter implements BaseActivity.LayoutReadyListener {
    final WeiboAuthActivity activity;

    WeiboAuthStarter(WeiboAuthActivity weiboAuthActivity) {
        this.activity = weiboAuthActivity;
    }

    @Override
    public void onLayoutReady() {
        this.activity.ssoHandler.authorize(this.activity.new WeiboAuthCallback());
    }
}
