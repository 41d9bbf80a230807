/*
 * Rx subscriber for splash responses. Each onNext item is passed to deliverEvent, whose body is
 * empty here. Completion and error both just unsubscribe, so an error has no other visible effect.
 */
package fm.lvxing.haowan.ui;

import rx.Subscriber;

class SplashEventSubscriber extends Subscriber<SplashActivity.NullableResponse> {
    final SplashActivity.PoseListLoader listener;
    final SplashActivity activity;

    SplashEventSubscriber(SplashActivity.PoseListLoader listener, SplashActivity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onNext(SplashActivity.NullableResponse response) {
        deliverEvent(response);
    }

    @Override
    public void onCompleted() {
        unsubscribe();
    }

    @Override
    public void onError(Throwable e) {
        unsubscribe();
    }

    public void deliverEvent(SplashActivity.NullableResponse response) {
    }
}
