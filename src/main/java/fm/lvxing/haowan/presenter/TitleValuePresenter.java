/*
 * Loads a list of TitleValueBean and passes it unchanged to the view's onItemsLoaded. On error a
 * message is shown only for a ServerException; other failures are not reported to the view.
 * Completion and error both end with stopLoading, which unsubscribes the use case.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.TitleValueBean;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.TitleValueCallback;
import fm.lvxing.model.exception.ServerException;

import java.util.List;

public class TitleValuePresenter extends BaseSubscriber {
    private TitleValueCallback view;
    private RequestBase useCase;

    @Override
    public void onNext(Object object) {
        // The cast to List<TitleValueBean> checks only that the object is a List; the element
        // types are not verified here.
        onTitleValuesLoaded((List<TitleValueBean>) object);
    }

    public TitleValuePresenter(RequestBase useCase) {
        this.useCase = useCase;
    }

    public void attachView(BaseCallback view) {
        // A view that is not a TitleValueCallback throws ClassCastException here.
        this.view = (TitleValueCallback) view;
    }

    public void load() {
        useCase.execute(this);
    }

    public void onTitleValuesLoaded(List<TitleValueBean> list) {
        super.onNext(list);
        view.onItemsLoaded(list);
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
        if (error instanceof ServerException) {
            view.showMessage(error.getMessage());
        }
        stopLoading();
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        stopLoading();
    }

    public void stopLoading() {
        useCase.unsubscribe();
    }
}
