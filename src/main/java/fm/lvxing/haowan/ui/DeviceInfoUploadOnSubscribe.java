/*
 * Runs a one-shot device-info request when subscribed. It checks connectivity, sends a GET with
 * the type "android" and the value of getDeviceId3 as imei, parses the body with the activity's
 * gson2, and emits the result. Everything it reads comes through holder.activity; the activity
 * field is stored but not read here. A reply with ret 0 leads to onNext and then onCompleted, and
 * every other path ends in a single onError.
 */
package fm.lvxing.haowan.ui;

import android.text.TextUtils;

import java.util.HashMap;

import fm.lvxing.model.api2.HttpUtils;
import fm.lvxing.model.network.NetworkUtils;

import rx.Observable;
import rx.Subscriber;

class DeviceInfoUploadOnSubscribe implements Observable.OnSubscribe {
    final SplashActivity.PoseListLoader holder;
    final SplashActivity activity;

    DeviceInfoUploadOnSubscribe(SplashActivity.PoseListLoader poseListLoader, SplashActivity splashActivity) {
        this.holder = poseListLoader;
        this.activity = splashActivity;
    }

    /**
     * Raw OnSubscribe entry point: it casts the argument and delegates, so the subscriber passed
     * in must accept a NullableResponse.
     */
    @Override
    public void call(Object obj) {
        requestDeviceInfo((Subscriber) obj);
    }

    public void requestDeviceInfo(Subscriber<? super SplashActivity.NullableResponse> subscriber) {
        // Being offline, an empty body or a non-zero ret all fall through to the bare onError at
        // the end, which carries no cause. A network or parse exception is passed on as the cause.
        if (NetworkUtils.isConnected(this.holder.activity)) {
            // Stays null unless a non-empty body parsed with ret 0, and after the try block it
            // decides between emitting and falling through.
            SplashActivity.NullableResponse response = null;
            try {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("type", "android");
                hashMap.put("imei", this.holder.activity.getDeviceId3());
                String json = HttpUtils.get(this.holder.activity, "http://app.example/api/v3/devinfo/collection", hashMap);
                if (!TextUtils.isEmpty(json)) {
                    SplashActivity.NullableResponse nullableResponse = (SplashActivity.NullableResponse) this.holder.activity.gson2.fromJson(json, new DeviceInfoTypeToken(this).getType());
                    // Any ret other than 0 discards the parsed body, so the subscriber only ever
                    // receives successful responses.
                    if (nullableResponse.getRet() == 0) {
                        response = nullableResponse;
                    }
                }
            } catch (Exception e) {
                // The return stops the trailing onError from sending a second error after this
                // one.
                subscriber.onError(e);
                return;
            }
            if (response != null) {
                // onNext is followed at once by onCompleted, so at most one value is emitted per
                // subscription.
                subscriber.onNext(response);
                subscriber.onCompleted();
                return;
            }
        }
        subscriber.onError(new Exception());
    }
}
