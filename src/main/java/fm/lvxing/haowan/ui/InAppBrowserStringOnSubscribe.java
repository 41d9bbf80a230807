/*
 * Runs the ticket login request for a LoginBridge when an Observable is subscribed. It reads the
 * bridge's activity, retCode and authToken and sends one GET. The subscriber then gets either one
 * response string followed by completion, or a single error.
 */
package fm.lvxing.haowan.ui;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import fm.lvxing.haowan.ui.InAppBrowserActivity.LoginBridge;
import fm.lvxing.model.api.ApiConfig;
import fm.lvxing.model.api2.HttpUtils;
import fm.lvxing.model.network.NetworkUtils;
import rx.Observable;
import rx.Subscriber;

class InAppBrowserStringOnSubscribe implements Observable.OnSubscribe<String> {

    final LoginBridge owner;

    InAppBrowserStringOnSubscribe(LoginBridge owner) {
        this.owner = owner;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        subscribeString(subscriber);
    }

    // Requests the ticket login and emits the raw response, or "" if it is empty
    public void subscribeString(Subscriber<? super String> subscriber) {
        // When offline, the request is skipped and control falls through to onError.
        if (NetworkUtils.isConnected(owner.activity)) {
            try {
                final Map<String, String> params = new HashMap<>();
                // user_id is taken from owner.retCode as it stands, written as a decimal string.
                params.put("user_id", Integer.toString(owner.retCode));
                params.put("ticket", owner.authToken);
                final String response = HttpUtils.get(owner.activity, ApiConfig.loginByTicket, params);
                // TextUtils.isEmpty is true for null as well as "", so a null response is emitted
                // as "".
                if (TextUtils.isEmpty(response)) {
                    subscriber.onNext("");
                } else {
                    subscriber.onNext(response);
                }
                subscriber.onCompleted();
                return;
            } catch (Exception e) {
            }
        }
        // Reached when offline or when anything in the try block threw. The caught exception is
        // dropped and a new Exception with no message is sent instead.
        subscriber.onError(new Exception());
    }
}
