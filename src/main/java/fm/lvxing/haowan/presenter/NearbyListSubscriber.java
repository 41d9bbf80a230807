/*
 * Loads one nearby listing and hands the whole PagingListResult to a NearbyCallback. subscribe
 * executes the use case with this object as subscriber. A result shows page 1 before
 * onNearbyLoaded. A ServerException shows its message and page 1, and any other error shows page
 * 2.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.NearByEntity;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.NearbyCallback;
import fm.lvxing.model.exception.ServerException;

public class NearbyListSubscriber extends BaseSubscriber {
    private NearbyCallback view;
    private RequestBase useCase;

    public NearbyListSubscriber(RequestBase useCase) {
        this.useCase = useCase;
    }

    public void subscribe() {
        useCase.execute(this);
    }

    public void attachView(BaseCallback view) {
        this.view = (NearbyCallback) view;
    }

    @Override
    public void onNext(Object o) {
        // The element type is erased, so this cast checks only for PagingListResult.
        handleResult((PagingListResult<NearByEntity>) o);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (e instanceof ServerException) {
            view.showMessage(e.getMessage());
            view.showPage(1);
        } else {
            view.showPage(2);
        }
    }

    public void handleResult(PagingListResult<NearByEntity> list) {
        super.onNext(list);
        view.showPage(1);
        view.onNearbyLoaded(list);
    }
}
