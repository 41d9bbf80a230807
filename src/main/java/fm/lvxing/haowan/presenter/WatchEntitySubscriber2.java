/*
 * Runs a watch request through a use case with no view. start gives this subscriber to
 * useCase.execute, and deliver forwards each WatchEntity to the base handler. onError has an empty
 * body and skips the base handler, and only a caller's finish call unsubscribes.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.WatchEntity;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;

public class WatchEntitySubscriber2 extends BaseSubscriber {

    private RequestBase useCase;
    @Override
    public void onNext(Object o) {
        deliver((WatchEntity) o);
    }

    public WatchEntitySubscriber2(RequestBase useCase) {
        this.useCase = useCase;
    }

    public void start() {
        useCase.execute(this);
    }

    public void deliver(WatchEntity entity) {
        super.onNext(entity);
    }

    @Override
    public void onError(Throwable e) {

    }

    public void finish() {
        useCase.unsubscribe();
    }
}
