/*
 * Fetches one DataCollectionEntity via a RequestBase use case and hands it to a DataCallback view
 * through onDataLoaded. onNext, onCompleted and onError do not call the BaseSubscriber versions:
 * completion only unsubscribes. An error unsubscribes and then picks a page for the view.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.DataCollectionEntity;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.DataCallback;
import fm.lvxing.model.exception.ServerException;

public class DataCollectionPresenter extends BaseSubscriber {

    private RequestBase useCase;
    private DataCallback view;

    @Override
    public void onNext(Object o) {
        showEntity((DataCollectionEntity) o);
    }

    public DataCollectionPresenter(RequestBase useCase) {
        this.useCase = useCase;
    }

    public void execute() {
        useCase.execute(this);
    }

    @Override
    public void onCompleted() {
        unsubscribeUseCase();
    }

    @Override
    public void onError(Throwable e) {
        // Unsubscribing runs before the view is told, so the page switch happens after the request
        // is released.
        unsubscribeUseCase();
        if (e instanceof ServerException) {
            view.showMessage(e.getMessage());
            // Page 1 follows a ServerException and page 2 follows any other failure.
            view.showPage(1);
        } else {
            view.showPage(2);
        }
    }

    public void showEntity(DataCollectionEntity entity) {
        view.onDataLoaded(entity);
    }

    public void attachView(BaseCallback v) {
        view = (DataCallback) v;
    }

    public void unsubscribeUseCase() {
        useCase.unsubscribe();
    }

}
