package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.BaseActivity;

/**
 * Sends the WeChat auth request once the activity layout is ready.
 */
class WeixinAuthSuccessCallback implements BaseActivity.LayoutReadyListener {
    final WeixinAuthActivity activity;

    WeixinAuthSuccessCallback(WeixinAuthActivity weixinAuthActivity) {
        this.activity = weixinAuthActivity;
    }

    @Override
    public void onLayoutReady() {
        this.activity.sendAuthRequest();
    }
}
