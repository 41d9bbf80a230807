/*
 * Handles the profile request that follows login. On success it saves the profile to user
 * preferences, hides the loading dialog, broadcasts login success and shows a success message. On
 * any error it shows a failure message, clears stored user info and hides the dialog.
 */
package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.App;
import fm.lvxing.util.UserPrefs;

import rx.Subscriber;

/**
 * Handles the result of the user profile request.
 */
class UserInfoSubscriber extends Subscriber {
    final LoginActivity.UserProfileLoader loader;
    final LoginActivity activity;

    UserInfoSubscriber(LoginActivity.UserProfileLoader loader, LoginActivity activity) {
        this.loader = loader;
        this.activity = activity;
    }

    @Override
    public void onNext(Object response) {
        onUserInfoLoaded((LoginActivity.UserProfileResponse) response);
    }

    @Override
    public void onCompleted() {
        unsubscribe();
    }

    @Override
    public void onError(Throwable e) {
        unsubscribe();
        loader.loginActivity.showMessage("获取用户信息失败！");
        // Any failure clears the saved user info, whatever the error type.
        UserPrefs.clearUserInfo();
        loader.loginActivity.loadingDialog.hide();
    }

    public void onUserInfoLoaded(LoginActivity.UserProfileResponse result) {
        // Set some user information in UserPrefs instance.
        UserPrefs.saveUserProfile(loader.loginActivity.context, result.getData());

        // Dismiss the loading dialog.
        loader.loginActivity.loadingDialog.hide();

        App.getInstance().broadcastLoginSuccess();

        loader.loginActivity.showMessage("登录成功！");
    }
}
