/*
 * RxJava source for the server step of QQ sign-in. On subscription it posts the QQ openid, access
 * token, expiry and serialized user-info data to the app's QQ login endpoint. It then parses the
 * reply into a LoginAppResponse and emits it once. The network call runs on whatever thread
 * subscribes.
 */
package fm.lvxing.haowan.ui;

import android.text.TextUtils;

import fm.lvxing.model.api.ApiConfig;
import fm.lvxing.model.api2.HttpUtils;
import fm.lvxing.model.network.NetworkUtils;

import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;

class QQLoginObservable implements Observable.OnSubscribe {
    final QQAuthActivity.LoginTask loginFlow;
    final String sessionData;

    QQLoginObservable(QQAuthActivity.LoginTask task, String sessionData) {
        this.loginFlow = task;
        this.sessionData = sessionData;
    }

    /**
     * RxJava 1 hands the subscriber over as an Object through the raw Action1 interface; this cast
     * routes it to the typed method below.
     */
    @Override // rx.functions.Action1
    public void call(Object obj) {
        subscribe((Subscriber) obj);
    }

    // Exchanges the QQ token for an app login; any failure ends in onError.
    public void subscribe(Subscriber<? super QQAuthActivity.LoginAppResponse> subscriber) {
        // Success returns straight after onCompleted so control never reaches the trailing
        // onError. Every other path, including a swallowed exception, drops through to it.
        if (NetworkUtils.isNetworkAvailable(this.loginFlow.activity)) {
            try {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("get_user_info_func", "get_user_info");
                hashMap.put("openid", this.loginFlow.openId);
                hashMap.put("access_token", this.loginFlow.accessToken);
                // The expiry is sent as decimal text, e.g. 7200 becomes "7200".
                hashMap.put("expires_in", Long.toString(this.loginFlow.expiresIn));
                hashMap.put("get_user_info_data", this.sessionData);
                String post = HttpUtils.post(this.loginFlow.activity, ApiConfig.qqLogin, hashMap);
                if (!TextUtils.isEmpty(post)) {
                    // Gson takes the generic type from QQLoginResponseType. A malformed body
                    // throws inside the try, and a nonzero ret skips the emit; both end at the
                    // shared onError.
                    QQAuthActivity.LoginAppResponse loginAppResponse = (QQAuthActivity.LoginAppResponse) this.loginFlow.activity.gson.fromJson(post, new QQLoginResponseType(this).getType());
                    if (loginAppResponse.getRet() == 0) {
                        subscriber.onNext(loginAppResponse);
                        subscriber.onCompleted();
                        return;
                    }
                }
            } catch (Exception e) {
            }
        }
        subscriber.onError(new Exception());
    }
}
