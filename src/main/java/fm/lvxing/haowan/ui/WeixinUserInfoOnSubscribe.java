/*
 * Rx source that loads the profile for userId from the userProfile API and emits it only when ret
 * is 0 and the returned user id matches. Being offline, an empty body, an exception or a mismatch
 * all end in a single onError.
 */
package fm.lvxing.haowan.ui;

import android.text.TextUtils;

import java.util.HashMap;

import fm.lvxing.model.api.ApiConfig;
import fm.lvxing.model.api2.HttpUtils;
import rx.Observable;
import rx.Subscriber;

class WeixinUserInfoOnSubscribe implements Observable.OnSubscribe {
    final WeixinAuthActivity activity;
    final int userId;

    WeixinUserInfoOnSubscribe(WeixinAuthActivity weixinAuthActivity, int userId) {
        this.activity = weixinAuthActivity;
        this.userId = userId;
    }

    @Override
    public void call(Object obj) {
        subscribe((Subscriber) obj);
    }

    public void subscribe(Subscriber<? super WeixinAuthActivity.UserProfileResult> subscriber) {
        if (fm.lvxing.model.network.NetworkUtils.isConnected(this.activity)) {
            try {
                HashMap<String, String> hashMap = new HashMap<>();
                // The id is sent as decimal text, so 42 becomes "42".
                hashMap.put("user_id", Integer.toString(this.userId));
                String json;
                json = HttpUtils.get(this.activity, ApiConfig.userProfile, hashMap);
                if (!(TextUtils.isEmpty(json))) {
                    WeixinAuthActivity.UserProfileResult userProfileResult = (WeixinAuthActivity.UserProfileResult) this.activity.gson.fromJson(json, new WeixinUserInfoResultType(this).getType());
                    // A response for another user is rejected; for example, id 41 returned when 42
                    // was requested fails the check. A missing data or user object throws and is
                    // caught.
                    if ((userProfileResult.getRet()) == 0 && ((userProfileResult.getData()).getUser().getId()) == this.userId) {
                        subscriber.onNext(userProfileResult);
                        subscriber.onCompleted();
                        return;
                    }
                }
            } catch (Exception e) {
            }
        }
        // Every failure path ends here with the same bare Exception, so subscribers cannot tell
        // the causes apart.
        subscriber.onError(new Exception());
    }
}
