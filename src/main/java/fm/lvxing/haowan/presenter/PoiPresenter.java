/*
 * Loads a PoiEntity through the use case and forwards it to the view's onPoiLoaded. On error the
 * use case is unsubscribed first, and then the message is shown for a ServerException only; other
 * errors give the view no notice. Completion also unsubscribes.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.PoiEntity;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.PoiCallback;
import fm.lvxing.model.exception.ServerException;

public class PoiPresenter extends BaseSubscriber {

    private RequestBase useCase;
    private PoiCallback view;

    @Override
    public void onNext(Object object) {
        onPoiLoaded((PoiEntity) object);
    }

    public PoiPresenter(RequestBase useCase) {
        this.useCase = useCase;
    }

    public void load() {
        useCase.execute(this);
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        stopLoading();
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
        stopLoading();
        if (error instanceof ServerException) {
            view.showMessage(error.getMessage());
        }
    }

    public void onPoiLoaded(PoiEntity entity) {
        view.onPoiLoaded(entity);
    }

    public void attachView(BaseCallback view) {
        // Throws ClassCastException if the view is not a PoiCallback; it must be attached before
        // load, because every callback reads this field.
        this.view = (PoiCallback) view;
    }

    public void stopLoading() {
        useCase.unsubscribe();
    }
}
