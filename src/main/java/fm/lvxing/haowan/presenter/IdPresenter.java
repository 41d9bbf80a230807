/*
 * Requests an Id through the use case and reports the outcome to a view that must implement
 * CollectCallback. A loaded Id goes to onCollected. Completion and error both end in stopLoading,
 * which unsubscribes the use case. attachView has to come before load, because every callback
 * reads the view field.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.Id;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.CollectCallback;
import fm.lvxing.model.exception.ServerException;

public class IdPresenter extends BaseSubscriber {
    private RequestBase useCase;
    private CollectCallback view;

    @Override
    public void onNext(Object object) {
        onIdLoaded((Id) object);
    }

    public IdPresenter(RequestBase useCase) {
        this.useCase = useCase;
    }

    public void attachView(BaseCallback view) {
        // A view that does not implement CollectCallback fails here with ClassCastException rather
        // than during a later callback.
        this.view = (CollectCallback) view;
    }

    public void load() {
        useCase.execute(this);
    }

    public void onIdLoaded(Id id) {
        super.onNext(id);
        view.onCollected(id);
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
        // Only server errors show a message. Every error still calls onCollectFailed on the view,
        // then unsubscribes.
        if (error instanceof ServerException) {
            view.showMessage(error.getMessage());
        }
        view.onCollectFailed();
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
