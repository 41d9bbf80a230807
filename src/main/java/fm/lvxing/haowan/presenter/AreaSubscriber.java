/*
 * Hands one AreaEntity from a use case to an AreaCallback. start gives this subscriber to
 * useCase.execute, and onNext casts each item and calls deliver, which feeds the base handler
 * first and the view second. No method here calls useCase.unsubscribe, and errors reach no
 * callback on the view.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.AreaEntity;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.AreaCallback;
import fm.lvxing.haowan.listener.BaseCallback;

/**
 * setView must supply an AreaCallback before start. onError passes the throwable on to the base
 * handler.
 */
public class AreaSubscriber extends BaseSubscriber {

    private AreaCallback view;
    private RequestBase useCase;

    @Override
    public void onNext(Object o) {
        deliver((AreaEntity) o);
    }

    public AreaSubscriber(RequestBase useCase) {
        this.useCase = useCase;
    }

    public void start() {
        useCase.execute(this);
    }

    public void deliver(AreaEntity entity) {
        super.onNext(entity);
        view.onAreaLoaded(entity);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    public void setView(BaseCallback callback) {
        view = (AreaCallback) callback;
    }
}
