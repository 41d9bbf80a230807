/*
 * Receives the mobile login result. On success it changes the loading dialog text and starts
 * loading the profile for the returned user id. On any error it shows a message and hides the
 * dialog.
 */
package fm.lvxing.haowan.ui;

import fm.lvxing.model.exception.ServerException;

import rx.Subscriber;

/**
 * Handles the result of the mobile login request.
 */
class LoginSubscriber extends Subscriber {
    final LoginActivity.MobileLoginTask task;
    final LoginActivity activity;

    LoginSubscriber(LoginActivity.MobileLoginTask task, LoginActivity activity) {
        this.task = task;
        this.activity = activity;
    }

    @Override
    public void onNext(Object response) {
        onLoginSuccess((LoginActivity.LoginAppResponse) response);
    }

    @Override
    public void onCompleted() {
        unsubscribe();
    }

    @Override
    public void onError(Throwable e) {
        unsubscribe();
        // A server error shows the server's own text; every other error, including no network,
        // shows a fixed failure text.
        if (e instanceof ServerException) {
            task.loginActivity.showMessage(e.getMessage());
        } else {
            task.loginActivity.showMessage("提交失败");
        }
        task.loginActivity.loadingDialog.hide();
    }

    public void onLoginSuccess(LoginActivity.LoginAppResponse result) {
        task.loginActivity.loadingDialog.setMessage("正在获取用户信息...");
        task.loginActivity.new UserProfileLoader(result.getData().getUserId());
    }
}
