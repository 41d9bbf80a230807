package fm.lvxing.domain.interactor;

import rx.Subscriber;

/**
 * Subscriber that ignores every event; presenters override what they need and call through super.
 */
public class BaseSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(T t) {
    }
}
