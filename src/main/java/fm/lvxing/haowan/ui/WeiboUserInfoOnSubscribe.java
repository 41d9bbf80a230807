/*
 * Rx source that loads the profile for userId from the userProfile API. It emits the profile only
 * when the call succeeds and the returned user matches the requested one. Being offline, an empty
 * body, an exception or a mismatch all end in one onError.
 */
package fm.lvxing.haowan.ui;

import android.text.TextUtils;

import java.util.HashMap;

import fm.lvxing.model.api.ApiConfig;
import fm.lvxing.model.api2.HttpUtils;
import rx.Observable;
import rx.Subscriber;

class WeiboUserInfoOnSubscribe implements Observable.OnSubscribe {
    final WeiboAuthActivity activity;
    final int userId;

    WeiboUserInfoOnSubscribe(WeiboAuthActivity weiboAuthActivity, int userId) {
        this.activity = weiboAuthActivity;
        this.userId = userId;
    }

    @Override
    public void call(Object obj) {
        subscribe((Subscriber) obj);
    }

    public void subscribe(Subscriber<? super WeiboAuthActivity.UserProfileResult> subscriber) {
        if (fm.lvxing.model.network.NetworkUtils.isConnected(this.activity)) {
            try {
                HashMap<String, String> hashMap = new HashMap<>();
                // The id is sent as decimal text, so 42 becomes "42".
                hashMap.put("user_id", Integer.toString(this.userId));
                String json;
                json = HttpUtils.get(this.activity, ApiConfig.userProfile, hashMap);
                if (!(TextUtils.isEmpty(json))) {
                    WeiboAuthActivity.UserProfileResult userProfileResult = (WeiboAuthActivity.UserProfileResult) this.activity.gson.fromJson(json, new WeiboUserInfoResultType(this).getType());
                    // Both checks must pass: ret must be 0 and the returned id must equal userId.
                    // A response for user 41 when 42 was requested is rejected, and a missing data
                    // or user object throws and is caught.
                    if ((userProfileResult.getRet()) == 0 && ((userProfileResult.getData()).getUser().getId()) == this.userId) {
                        subscriber.onNext(userProfileResult);
                        subscriber.onCompleted();
                        return;
                    }
                }
            } catch (Exception e) {
            }
        }
        // One bare Exception covers every failure path, so subscribers cannot tell the causes
        // apart.
        subscriber.onError(new Exception());
    }
}
