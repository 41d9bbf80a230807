/*
 * RxJava source for the profile step of QQ sign-in. It asks the profile endpoint for the loader's
 * user and emits the parsed UserProfileResult once. Otherwise it signals one generic error.
 */
package fm.lvxing.haowan.ui;

import android.text.TextUtils;

import fm.lvxing.model.api.ApiConfig;
import fm.lvxing.model.api2.HttpUtils;
import fm.lvxing.model.network.NetworkUtils;

import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;

class QQUserInfoObservable implements Observable.OnSubscribe {
    final QQAuthActivity.UserInfoLoader userInfoFlow;

    QQUserInfoObservable(QQAuthActivity.UserInfoLoader userInfoLoader) {
        this.userInfoFlow = userInfoLoader;
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        // The raw Action1 call passes the subscriber as an Object; this cast forwards it to the
        // typed subscribe.
        subscribe((Subscriber) obj);
    }

    // Loads the profile and only accepts it if it belongs to the requested user.
    public void subscribe(Subscriber<? super QQAuthActivity.UserProfileResult> subscriber) {
        if (NetworkUtils.isNetworkAvailable(this.userInfoFlow.activity)) {
            try {
                HashMap<String, String> hashMap = new HashMap<>();
                // code is both the user_id requested here and the id the reply must match below.
                hashMap.put("user_id", Integer.toString(this.userInfoFlow.code));
                String json = HttpUtils.get(this.userInfoFlow.activity, ApiConfig.haowanProfile, hashMap);
                if (!TextUtils.isEmpty(json)) {
                    QQAuthActivity.UserProfileResult userProfileResult = (QQAuthActivity.UserProfileResult) this.userInfoFlow.activity.gson.fromJson(json, new QQUserInfoResponseType(this).getType());
                    // Example: requesting id 42 and receiving a profile whose user id is 7 is
                    // treated as a failure and not emitted. Missing data or a missing user makes
                    // getData() or getUser() return null, which throws into the catch and ends in
                    // onError.
                    if (userProfileResult.getRet() == 0 && userProfileResult.getData().getUser().getId() == this.userInfoFlow.code) {
                        subscriber.onNext(userProfileResult);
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
