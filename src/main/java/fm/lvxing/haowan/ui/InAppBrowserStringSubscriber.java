/*
 * Receives the ticket login result and passes it to handleLoginResult after
 * owner.isLoginResponseOk has judged it. An error is judged as if the response were "", so a
 * failure and an empty reply reach the handler the same way.
 */
package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.ui.InAppBrowserActivity.LoginBridge;
import rx.Subscriber;

class InAppBrowserStringSubscriber extends Subscriber<String> {

    final LoginBridge owner;

    InAppBrowserStringSubscriber(LoginBridge owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(String response) {
        handleResult(response);
    }

    @Override
    public void onCompleted() {
        this.unsubscribe();
    }

    @Override
    public void onError(Throwable e) {
        this.unsubscribe();
        owner.handleLoginResult(owner.isLoginResponseOk(""));
    }

    public void handleResult(String response) {
        owner.handleLoginResult(owner.isLoginResponseOk(response));
    }
}
