/*
 * Consumes the Weixin login result. On success it passes the user id to onLoginUserId; on failure
 * it shows a toast and closes the auth dialog, without finishing the activity.
 */
package fm.lvxing.haowan.ui;

import rx.Subscriber;

class WeixinLoginSubscriber extends Subscriber {
    final WeixinAuthActivity activity;

    WeixinLoginSubscriber(WeixinAuthActivity weixinAuthActivity) {
        this.activity = weixinAuthActivity;
    }

    @Override
    public void onNext(Object obj) {
        onLoginSuccess((WeixinAuthActivity.LoginAppResponse) obj);
    }

    @Override
    public void onCompleted() {
        // Completion follows the single onNext, so it only drops the subscription.
        unsubscribe();
    }

    @Override
    public void onError(Throwable e) {
        unsubscribe();
        this.activity.showToast("登录失败!");
        this.activity.closeAuthDialog();
    }

    public void onLoginSuccess(WeixinAuthActivity.LoginAppResponse loginAppResponse) {
        this.activity.onLoginUserId(loginAppResponse.getData().getUserId());
    }
}
