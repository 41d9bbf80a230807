/*
 * Handles the profile fetched after Weixin login. On success it saves the profile, completes the
 * login and closes the auth dialog. On failure it shows a toast, clears the stored user info and
 * closes the dialog.
 */
package fm.lvxing.haowan.ui;

import fm.lvxing.util.UserPrefs;
import rx.Subscriber;

class WeixinUserInfoSubscriber extends Subscriber {
    final WeixinAuthActivity activity;

    WeixinUserInfoSubscriber(WeixinAuthActivity weixinAuthActivity) {
        this.activity = weixinAuthActivity;
    }

    @Override
    public void onNext(Object obj) {
        onUserInfoSuccess((WeixinAuthActivity.UserProfileResult) obj);
    }

    @Override
    public void onCompleted() {
        unsubscribe();
    }

    @Override
    public void onError(Throwable e) {
        unsubscribe();
        this.activity.showToast("获取用户信息失败！");
        // Clearing the stored user info means a failed fetch does not leave earlier saved user
        // data in place.
        UserPrefs.clearUserInfo();
        this.activity.closeAuthDialog();
    }

    public void onUserInfoSuccess(WeixinAuthActivity.UserProfileResult userProfileResult) {
        // The profile is saved before onLoginSuccess runs, and the dialog is closed last.
        UserPrefs.saveUserProfile(this.activity.hostContext, userProfileResult.getData());
        this.activity.onLoginSuccess();
        this.activity.closeAuthDialog();
    }
}
