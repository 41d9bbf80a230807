/*
 * Final step of QQ sign-in. A profile reply is saved to UserPrefs, the activity is told login
 * succeeded, and then it closes. An error instead shows a toast, clears stored user info and
 * closes the activity.
 */
package fm.lvxing.haowan.ui;

import fm.lvxing.util.UserPrefs;

import rx.Subscriber;

class QQUserInfoSubscriber extends Subscriber<QQAuthActivity.UserProfileResult> {
    final QQAuthActivity.UserInfoLoader userInfoFlow;

    QQUserInfoSubscriber(QQAuthActivity.UserInfoLoader userInfoLoader) {
        this.userInfoFlow = userInfoLoader;
    }

    @Override // rx.Observer
    public void onNext(QQAuthActivity.UserProfileResult userProfileResult) {
        saveUserInfo(userProfileResult);
    }

    @Override // rx.Observer
    public void onCompleted() {
        unsubscribe();
    }

    @Override // rx.Observer
    public void onError(Throwable e) {
        unsubscribe();
        this.userInfoFlow.activity.showToast("获取用户信息失败！");
        // Clearing runs before the activity closes, so a failed profile fetch does not leave
        // stored user info from this attempt.
        UserPrefs.clearUserInfo();
        this.userInfoFlow.activity.dismissAndFinish();
    }

    public void saveUserInfo(QQAuthActivity.UserProfileResult userProfileResult) {
        UserPrefs.saveUserProfile(this.userInfoFlow.context, userProfileResult.getData());
        // Saving comes first so the profile is already stored in UserPrefs when onLoginSuccess
        // runs.
        this.userInfoFlow.activity.onLoginSuccess();
        this.userInfoFlow.activity.dismissAndFinish();
    }
}
