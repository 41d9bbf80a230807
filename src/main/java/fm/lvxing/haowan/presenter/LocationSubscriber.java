/*
 * Runs a location use case and reports to a LocationCallback. subscribe executes the use case with
 * this object as subscriber. onNext casts the value to LocationResult and passes it to onLocated,
 * and onError calls onLocateFailed. finish is the only method here that unsubscribes the use case,
 * and nothing in this class calls it.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.LocationResult;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.LocationCallback;

public class LocationSubscriber extends BaseSubscriber {
    private LocationCallback view;
    private RequestBase useCase;

    public LocationSubscriber(RequestBase useCase) {
        this.useCase = useCase;
    }

    public void subscribe() {
        useCase.execute(this);
    }

    public void attachView(BaseCallback view) {
        this.view = (LocationCallback) view;
    }

    public void handleResult(LocationResult entity) {
        super.onNext(entity);
        view.onLocated(entity);
    }

    @Override
    public void onNext(Object o) {
        handleResult((LocationResult) o);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // An error shows no message. It only calls onLocateFailed on the view.
        view.onLocateFailed();
    }

    public void finish() {
        useCase.unsubscribe();
    }
}
