/*
 * Rx source that exchanges a Weibo openid, access token and expiry for an app login. It calls the
 * weiboLogin API through HttpUtils and parses the JSON with the activity's Gson. It emits the
 * response only when ret is 0; every other outcome ends in a single onError.
 */
package fm.lvxing.haowan.ui;

import android.text.TextUtils;

import java.util.HashMap;

import fm.lvxing.model.api.ApiConfig;
import fm.lvxing.model.api2.HttpUtils;
import rx.Observable;
import rx.Subscriber;

class WeiboLoginOnSubscribe implements Observable.OnSubscribe {
    final WeiboAuthActivity activity;
    final String openId;
    final String accessToken;
    final long expiresAt;

    WeiboLoginOnSubscribe(WeiboAuthActivity weiboAuthActivity, String openId, String accessToken, long expiresAt) {
        this.activity = weiboAuthActivity;
        this.openId = openId;
        this.accessToken = accessToken;
        this.expiresAt = expiresAt;
    }

    @Override
    public void call(Object obj) {
        subscribe((Subscriber) obj);
    }

    public void subscribe(Subscriber<? super WeiboAuthActivity.LoginAppResponse> subscriber) {
        // With no network connection, no request is made and control goes straight to the onError
        // at the end.
        if (fm.lvxing.model.network.NetworkUtils.isConnected(this.activity)) {
            try {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("openid", this.openId);
                hashMap.put("access_token", this.accessToken);
                // expires_at is sent as the decimal text of the long, so 3600 becomes "3600".
                hashMap.put("expires_at", Long.toString(this.expiresAt));
                String json;
                json = HttpUtils.get(this.activity, ApiConfig.weiboLogin, hashMap);
                // A null or empty body skips parsing and falls through to onError.
                if (!(TextUtils.isEmpty(json))) {
                    WeiboAuthActivity.LoginAppResponse loginAppResponse = (WeiboAuthActivity.LoginAppResponse) this.activity.gson.fromJson(json, new WeiboLoginResultType(this).getType());
                    // ret 0 marks success. Any other value, such as 1, falls through to the
                    // generic onError.
                    if ((loginAppResponse.getRet()) == 0) {
                        subscriber.onNext(loginAppResponse);
                        subscriber.onCompleted();
                        return;
                    }
                }
            } catch (Exception e) {
            }
        }
        // Reached when there is no network, the body is empty, ret is non-zero, or anything in the
        // try throws. All of these are reported as the same bare Exception.
        subscriber.onError(new Exception());
    }
}
