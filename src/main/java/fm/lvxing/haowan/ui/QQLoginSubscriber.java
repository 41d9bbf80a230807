/*
 * Handles the app-login result. On success it starts a UserInfoLoader for the user id in the
 * reply, so login continues into the profile step. On failure it shows a failure toast and closes
 * the activity.
 */
package fm.lvxing.haowan.ui;

import rx.Subscriber;

class QQLoginSubscriber extends Subscriber<QQAuthActivity.LoginAppResponse> {
    final QQAuthActivity.LoginTask loginFlow;

    QQLoginSubscriber(QQAuthActivity.LoginTask task) {
        this.loginFlow = task;
    }

    @Override // rx.Observer
    public void onNext(QQAuthActivity.LoginAppResponse loginAppResponse) {
        loadUserInfo(loginAppResponse);
    }

    @Override // rx.Observer
    public void onCompleted() {
        // Unsubscribing on either terminal event detaches this subscriber from its source.
        unsubscribe();
    }

    @Override // rx.Observer
    public void onError(Throwable e) {
        unsubscribe();
        this.loginFlow.activity.showToast("登录失败！");
        this.loginFlow.activity.dismissAndFinish();
    }

    public void loadUserInfo(QQAuthActivity.LoginAppResponse loginAppResponse) {
        QQAuthActivity.UserInfoLoader userInfoLoader = this.loginFlow.activity.new UserInfoLoader(this.loginFlow.context, loginAppResponse.getData().getUserId());
        userInfoLoader.loadUserInfo();
        // Registering the destroy callback after starting the load lets the activity signal this
        // loader through onStateChanged when it cleans up.
        this.loginFlow.activity.addDestroyCallback(new QQUserInfoCallback(this, userInfoLoader));
    }
}
