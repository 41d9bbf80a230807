/*
 * Observable source that fetches the pose list over HTTP when the device is connected and parses
 * it with Gson. It emits the result followed by completion only if the ret field is 0. Being
 * offline, an empty response, a parse exception or a nonzero ret each end in onError with a bare
 * Exception.
 */
package fm.lvxing.haowan.ui;

import android.text.TextUtils;

import fm.lvxing.model.api2.HttpUtils;
import fm.lvxing.model.network.NetworkUtils;
import rx.Observable;
import rx.Subscriber;

class SplashPoseOnSubscribe implements Observable.OnSubscribe<SplashActivity.PoseListResponse> {
    final SplashActivity activity;

    SplashPoseOnSubscribe(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Subscriber<? super SplashActivity.PoseListResponse> poseListResponseSubscriber) {
        fetchPoseList(poseListResponseSubscriber);
    }

    public void fetchPoseList(Subscriber<? super SplashActivity.PoseListResponse> subscriber) {
        if (NetworkUtils.isConnected(activity)) {
            try {
                String response = HttpUtils.get(activity, "http://app.example/api/v2/pose/list", null);
                if (!TextUtils.isEmpty(response)) {
                    // The type-token subclass supplies the full generic PoseListResponse type to
                    // Gson.
                    SplashActivity.PoseListResponse result = activity.gson2.fromJson(response,
                            new SplashPoseTypeToken(this).getType());

                    if (result.getRet() == 0) {
                        subscriber.onNext(result);
                        subscriber.onCompleted();
                        // Returning here keeps the success path from also reaching the onError
                        // call below.
                        return;
                    }
                }
            } catch (Exception e) {
            }
        }
        subscriber.onError(new Exception());
    }
}
