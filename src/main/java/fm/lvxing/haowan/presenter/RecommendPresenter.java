/*
 * Loads one RecommendEntity and hands it to the view's onRecommendLoaded. The use case is
 * unsubscribed on completion, and on error before anything is reported. A ServerException shows
 * only the server's message; any other error shows a fixed message and sets state 2.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.RecommendEntity;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.RecommendCallback;
import fm.lvxing.model.exception.ServerException;

public class RecommendPresenter extends BaseSubscriber {

    private RequestBase useCase;
    private RecommendCallback view;

    @Override
    public void onNext(Object object) {
        onRecommendLoaded((RecommendEntity) object);
    }

    public RecommendPresenter(RequestBase useCase) {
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
            // Other errors get this constant text instead of getMessage, so a message is shown
            // even when the Throwable's own message is null.
            view.showMessage("问题加载失败");
            view.setState(2);
        }
    }

    public void onRecommendLoaded(RecommendEntity entity) {
        super.onNext(entity);
        view.onRecommendLoaded(entity);
    }

    public void attachView(BaseCallback view) {
        this.view = (RecommendCallback) view;
    }

    public void stopLoading() {
        useCase.unsubscribe();
    }

}
