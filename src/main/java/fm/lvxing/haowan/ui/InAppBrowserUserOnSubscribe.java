package fm.lvxing.haowan.ui;

import android.text.TextUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import fm.lvxing.haowan.ui.InAppBrowserActivity.UserInfoBridge;
import fm.lvxing.haowan.ui.InAppBrowserActivity.UserProfileResult;
import fm.lvxing.model.api.ApiConfig;
import fm.lvxing.model.api2.HttpUtils;
import fm.lvxing.model.network.NetworkUtils;
import rx.Observable;
import rx.Subscriber;

/**
 * Emits a profile only when ret is 0 and the user id equals owner.userId. Every other outcome,
 * including being offline, becomes onError.
 */
class InAppBrowserUserOnSubscribe implements Observable.OnSubscribe<UserProfileResult> {

    final UserInfoBridge owner;

    InAppBrowserUserOnSubscribe(UserInfoBridge owner) {
        this.owner = owner;
    }

    @Override
    public void call(Subscriber<? super UserProfileResult> subscriber) {
        subscribeUser(subscriber);
    }

    // Fetches the user profile and emits it if it belongs to the expected user
    public void subscribeUser(Subscriber<? super UserProfileResult> subscriber) {
        if (NetworkUtils.isConnected(owner.activity)) {
            try {
                final Map<String, String> params = new HashMap<>();
                // owner.userId is sent as user_id, and the response is checked against it below.
                params.put("user_id", Integer.toString(owner.userId));
                final String rawJsonString = HttpUtils.get(owner.activity, ApiConfig.haowanProfile, params);

                // An empty body, a parse exception or a null part of the result all fall through
                // to onError, because the exception is swallowed.
                if (!TextUtils.isEmpty(rawJsonString)) {
                    final Type type = new InAppBrowserUserTypeToken(this).getType();
                    final UserProfileResult result = owner.activity.gson.fromJson(rawJsonString, type);
                    if (result.getRet() == 0 && result.getData().getUser().getId() == owner.userId) {
                        subscriber.onNext(result);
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
