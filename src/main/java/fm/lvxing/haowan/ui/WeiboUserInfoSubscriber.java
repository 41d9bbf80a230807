/*
 * Receives the profile fetched after Weibo login. On success it saves the profile and lets the
 * activity finish the login; on failure it shows a toast and finishes the activity.
 */
package fm.lvxing.haowan.ui;

import fm.lvxing.util.UserPrefs;
import rx.Subscriber;

class WeiboUserInfoSubscriber extends Subscriber {
    final WeiboAuthActivity activity;

    WeiboUserInfoSubscriber(WeiboAuthActivity weiboAuthActivity) {
        this.activity = weiboAuthActivity;
    }

    @Override
    public void onNext(Object obj) {
        onUserInfoSuccess((WeiboAuthActivity.UserProfileResult) obj);
    }

    @Override
    public void onCompleted() {
        // Completion follows the single onNext, so it only releases the subscription.
        unsubscribe();
    }

    @Override
    public void onError(Throwable e) {
        unsubscribe();
        this.activity.showToast("获取用户信息失败！");
        this.activity.finish();
    }

    public void onUserInfoSuccess(WeiboAuthActivity.UserProfileResult userProfileResult) {
        // The profile is stored first, then the activity completes the login.
        UserPrefs.saveUserProfile(this.activity.context, userProfileResult.getData());
        this.activity.onLoginSuccess();
    }
}
