/*
 * Looks up a LoczoneEntity for a coordinate pair and reports it to a LoczoneCallback. load stores
 * latitude and longitude, then executes the use case with this object as subscriber. handleResult
 * passes the entity back together with those stored coordinates. Errors go only to BaseSubscriber,
 * and the view gets no callback for them.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.LoczoneEntity;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.LoczoneCallback;

public class LoczoneSubscriber extends BaseSubscriber {
    private LoczoneCallback view;
    private RequestBase useCase;
    private double longitude;
    private double latitude;

    public LoczoneSubscriber(RequestBase useCase) {
        this.useCase = useCase;
    }

    public void attachView(BaseCallback view) {
        this.view = (LoczoneCallback) view;
    }

    public void handleResult(LoczoneEntity entity) {
        super.onNext(entity);

        // The view receives latitude first and longitude second, the reverse of the field
        // declaration order.
        view.onLoczoneLoaded(entity, latitude, longitude);
    }

    public void load(double latitude, double longitude) {
        // Coordinates are stored before execute, so the result is reported with the position it
        // was requested for.
        this.latitude = latitude;
        this.longitude = longitude;

        useCase.execute(this);
    }

    @Override
    public void onNext(Object o) {
        handleResult((LoczoneEntity) o);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
