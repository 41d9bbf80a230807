/*
 * Handles the Weibo login result. On success it passes the returned user id to onLoginUserId; on
 * failure it shows a toast and finishes the activity.
 */
package fm.lvxing.haowan.ui;

import rx.Subscriber;

class WeiboLoginSubscriber extends Subscriber {
    final WeiboAuthActivity activity;

    WeiboLoginSubscriber(WeiboAuthActivity weiboAuthActivity) {
        this.activity = weiboAuthActivity;
    }

    @Override
    public void onNext(Object obj) {
        onLoginSuccess((WeiboAuthActivity.LoginAppResponse) obj);
    }

    @Override
    public void onCompleted() {
        // The source emits one value and then completes, so completion only drops the
        // subscription.
        unsubscribe();
    }

    @Override
    public void onError(Throwable e) {
        unsubscribe();
        this.activity.showToast("登录失败！");
        this.activity.finish();
    }

    public void onLoginSuccess(WeiboAuthActivity.LoginAppResponse loginAppResponse) {
        this.activity.onLoginUserId(loginAppResponse.getData().getUserId());
    }
}
