/*
 * Loads a RecommendStatisticsEntity, sets the view to state 1, and then passes the entity's
 * counter field to onCounterLoaded. Any error sets state 2, with the message shown first for a
 * ServerException, and then unsubscribes. Completion unsubscribes as well.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.RecommendStatisticsEntity;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.CounterCallback;
import fm.lvxing.model.exception.ServerException;

public class RecommendStatisticsPresenter extends BaseSubscriber {

    private RequestBase useCase;
    private CounterCallback view;

    @Override
    public void onNext(Object object) {
        onStatisticsLoaded((RecommendStatisticsEntity) object);
    }

    public RecommendStatisticsPresenter(RequestBase useCase) {
        this.useCase = useCase;
    }

    /**
     * attachView must run before load; otherwise view is still null when the first result or error
     * arrives, and the callback throws NullPointerException.
     */
    public void attachView(BaseCallback view) {
        this.view = (CounterCallback) view;
    }

    public void load() {
        useCase.execute(this);
    }

    public void onStatisticsLoaded(RecommendStatisticsEntity entity) {
        super.onNext(entity);
        view.setState(1);
        view.onCounterLoaded(entity.counter);
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
        if (error instanceof ServerException) {
            view.showMessage(error.getMessage());
        }
        view.setState(2);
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
