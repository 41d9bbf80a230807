/*
 * Loads a page of nearby entities through the use case and hands each page directly to the view's
 * onNearbyPageLoaded. On error the view switches with showPage: page 1 after a ServerException,
 * whose message is also shown, and page 2 for any other failure. Completion and error both
 * unsubscribe the use case through stopLoading.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.NearByEntity;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.NearbyPageCallback;
import fm.lvxing.model.exception.ServerException;

public class NearByPresenter extends BaseSubscriber {

    private RequestBase useCase;
    private NearbyPageCallback view;

    @Override
    public void onNext(Object object) {
        // This unchecked cast checks only PagingListResult at run time; the NearByEntity element
        // type is not verified here.
        onNearByPageLoaded((PagingListResult<NearByEntity>) object);
    }

    public NearByPresenter(RequestBase useCase) {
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
        if (error instanceof ServerException) {
            view.showMessage(error.getMessage());
            view.showPage(1);
        } else {
            view.showPage(2);
        }
        stopLoading();
    }

    public void onNearByPageLoaded(PagingListResult<NearByEntity> result) {
        view.onNearbyPageLoaded(result);
    }

    public void attachView(BaseCallback view) {
        this.view = (NearbyPageCallback) view;
    }

    public void stopLoading() {
        useCase.unsubscribe();
    }
}
