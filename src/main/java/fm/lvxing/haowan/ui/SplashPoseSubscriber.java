/*
 * Rx subscriber that passes each received pose list's data to PoseCategoryHelper.updateNewFlags,
 * using the activity as context. It unsubscribes on completion or error and does nothing else.
 */
package fm.lvxing.haowan.ui;

import fm.lvxing.util.PoseCategoryHelper;
import rx.Subscriber;

class SplashPoseSubscriber extends Subscriber<SplashActivity.PoseListResponse> {
    final SplashActivity activity;

    SplashPoseSubscriber(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(SplashActivity.PoseListResponse poseListResponse) {
        deliverResult(poseListResponse);
    }

    @Override
    public void onCompleted() {
        unsubscribe();
    }

    @Override
    public void onError(Throwable e) {
        unsubscribe();
    }

    public void deliverResult(SplashActivity.PoseListResponse response) {
        PoseCategoryHelper.updateNewFlags(activity, response.getData());
    }
}
