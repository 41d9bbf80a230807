/*
 * Reports the outcome of the verification code request on the login screen. Success shows a sent
 * message, a server error shows the server's text, and any other error shows a fixed failure text.
 * Completion and errors both unsubscribe.
 */
package fm.lvxing.haowan.ui;

import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.model.exception.ServerException;

import rx.Subscriber;

/**
 * Action to do when the verification code is requested from the server.
 */
class VerifyCodeSubscriber extends Subscriber {
    final LoginActivity.VerifyCodeRequester requester;
    final LoginActivity activity;

    VerifyCodeSubscriber(LoginActivity.VerifyCodeRequester requester, LoginActivity activity) {
        this.requester = requester;
        this.activity = activity;
    }

    @Override
    public void onNext(Object response) {
        onVerifyCodeSent((ResponseResult) response);
    }

    @Override
    public void onCompleted() {
        unsubscribe();
    }

    @Override
    public void onError(Throwable e) {
        unsubscribe();
        if (e instanceof ServerException) {
            requester.loginActivity.showMessage(e.getMessage());
        } else {
            requester.loginActivity.showMessage("提交失败!");
        }
    }

    /**
     * Only a message is shown; the result's contents are not read.
     */
    public void onVerifyCodeSent(ResponseResult result) {
        requester.loginActivity.showMessage("验证码已经发送，请耐心等待!");
    }
}
