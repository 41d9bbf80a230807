/*
 * Loads a list of recommended apps and shows it on the view, setting state 1 after the list is
 * delivered. Any error sets state 2 and shows no message. The use case is unsubscribed only when a
 * caller invokes stopLoading.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.RecommendAppEntity;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.RecommendAppCallback;

import java.util.List;

public class RecommendAppPresenter extends BaseSubscriber {

    private RequestBase useCase;
    private RecommendAppCallback view;

    @Override
    public void onNext(Object object) {
        // Only List is checked at run time by this cast; the elements are not verified as
        // RecommendAppEntity here.
        onRecommendAppsLoaded((List<RecommendAppEntity>) object);
    }

    public RecommendAppPresenter(RequestBase useCase) {
        this.useCase = useCase;
    }

    public void load() {
        useCase.execute(this);
    }

    public void onRecommendAppsLoaded(List<RecommendAppEntity> entities) {
        super.onNext(entities);
        view.onAppsLoaded(entities);
        view.setState(1);
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
        view.setState(2);
    }

    public void attachView(BaseCallback view) {
        this.view = (RecommendAppCallback) view;
    }

    public void stopLoading() {
        useCase.unsubscribe();
    }
}
