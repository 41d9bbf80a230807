/*
 * Rx source that trades a Weixin authorization code for an app login. It calls weixinLoginV2 with
 * the code and v, parses the JSON with the activity's Gson, and emits the response only when ret
 * is 0. Every other outcome ends in one onError.
 */
package fm.lvxing.haowan.ui;

import android.text.TextUtils;

import java.util.HashMap;

import fm.lvxing.model.api.ApiConfig;
import fm.lvxing.model.api2.HttpUtils;
import rx.Observable;
import rx.Subscriber;

class WeixinLoginOnSubscribe implements Observable.OnSubscribe {
    final WeixinAuthActivity activity;
    final String code;

    WeixinLoginOnSubscribe(WeixinAuthActivity weixinAuthActivity, String code) {
        this.activity = weixinAuthActivity;
        this.code = code;
    }

    @Override
    public void call(Object obj) {
        subscribe((Subscriber) obj);
    }

    public void subscribe(Subscriber<? super WeixinAuthActivity.LoginAppResponse> subscriber) {
        // With no network connection, no request is made and control drops to the final onError.
        if (fm.lvxing.model.network.NetworkUtils.isConnected(this.activity)) {
            try {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("code", this.code);
                // A constant v of "2" is sent with the code on every call.
                hashMap.put("v", "2");
                String json;
                json = HttpUtils.get(this.activity, ApiConfig.weixinLoginV2, hashMap);
                if (!(TextUtils.isEmpty(json))) {
                    WeixinAuthActivity.LoginAppResponse loginAppResponse = (WeixinAuthActivity.LoginAppResponse) this.activity.gson.fromJson(json, new WeixinLoginResultType(this).getType());
                    // Only ret 0 counts as success; any other value falls through to onError.
                    if ((loginAppResponse.getRet()) == 0) {
                        subscriber.onNext(loginAppResponse);
                        subscriber.onCompleted();
                        return;
                    }
                }
            } catch (Exception e) {
            }
        }
        // Every failure path ends here with one bare Exception, including exceptions swallowed by
        // the catch.
        subscriber.onError(new Exception());
    }
}
