/*
 * Loads pages of RecommendEntity through the use case and passes each page to the view's
 * onPageLoaded. Completion and error both call stopLoading to unsubscribe; on error this happens
 * before the view is notified. A ServerException shows only its message and leaves the view's
 * state as it is, while any other error sets state 2 with no message.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.RecommendEntity;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.RecommendPageCallback;
import fm.lvxing.model.exception.ServerException;

public class RecommendPagingPresenter extends BaseSubscriber {

    private RequestBase useCase;
    private RecommendPageCallback view;

    @Override
    public void onNext(Object object) {
        // Unchecked cast: only PagingListResult is checked at run time, so a wrong element type is
        // not detected here.
        onRecommendPageLoaded((PagingListResult<RecommendEntity>) object);
    }

    public RecommendPagingPresenter(RequestBase useCase) {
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
        } else {
            view.setState(2);
        }
    }

    public void onRecommendPageLoaded(PagingListResult<RecommendEntity> result) {
        super.onNext(result);
        view.onPageLoaded(result);
    }

    public void attachView(BaseCallback view) {
        this.view = (RecommendPageCallback) view;
    }

    public void stopLoading() {
        useCase.unsubscribe();
    }
}
