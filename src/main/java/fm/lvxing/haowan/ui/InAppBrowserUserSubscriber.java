/*
 * Consumes the profile emitted for a UserInfoBridge. A received profile is stored and the activity
 * is told the login succeeded. Any error instead shows a failure toast and closes the activity.
 */
package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.ui.InAppBrowserActivity.UserInfoBridge;
import fm.lvxing.haowan.ui.InAppBrowserActivity.UserProfileResult;
import fm.lvxing.util.UserPrefs;
import rx.Subscriber;

class InAppBrowserUserSubscriber extends Subscriber<UserProfileResult> {

    final UserInfoBridge owner;

    InAppBrowserUserSubscriber(UserInfoBridge owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(UserProfileResult o) {
        handleUserInfo(o);
    }

    @Override
    public void onCompleted() {
        this.unsubscribe();
    }

    @Override
    public void onError(Throwable e) {
        this.unsubscribe();
        // The failure toast is requested before the activity is finished.
        owner.runOnUi("获取用户信息失败！");
        owner.activity.finish();
    }

    public void handleUserInfo(UserProfileResult result) {
        // refresh localStore
        UserPrefs.saveUserProfile(owner.activity.context, result.getData());
        owner.activity.onLoginSuccess();
    }
}
