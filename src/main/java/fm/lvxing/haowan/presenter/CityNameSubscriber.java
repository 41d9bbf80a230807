/*
 * Passes a CityNameCollection from a use case to a CityCallback. setView must come before start,
 * which gives this subscriber to useCase.execute. Each item is cast, and deliver calls the base
 * handler and then view.onCityNamesLoaded. onError only calls the base handler, and finish, this
 * class's one path to unsubscribe, is left for callers.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.CityNameCollection;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.CityCallback;

public class CityNameSubscriber extends BaseSubscriber {

    private CityCallback view;
    private RequestBase useCase;

    @Override
    public void onNext(Object o) {
        deliver((CityNameCollection) o);
    }

    public CityNameSubscriber(RequestBase useCase) {
        this.useCase = useCase;
    }

    public void start() {
        useCase.execute(this);
    }

    public void setView(BaseCallback callback) {
        this.view = (CityCallback) callback;
    }

    public void finish() {
        useCase.unsubscribe();
    }

    public void deliver(CityNameCollection collection) {
        super.onNext(collection);
        view.onCityNamesLoaded(collection);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
