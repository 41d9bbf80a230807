/*
 * Reports the result of a batch follow request to a CountCallback. After setView, start gives this
 * subscriber to useCase.execute. Each item is cast to BatchFollowResultEntity, and deliver sends
 * its success-follow count to view.onCountChanged after the base handler. finish unsubscribes but
 * is not called from inside this class.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.BatchFollowResultEntity;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.CountCallback;

public class BatchFollowSubscriber extends BaseSubscriber {

    private CountCallback view;
    private RequestBase useCase;

    @Override
    public void onNext(Object o) {
        deliver((BatchFollowResultEntity) o);
    }

    public BatchFollowSubscriber(RequestBase useCase) {
        this.useCase = useCase;
    }

    public void start() {
        useCase.execute(this);
    }

    public void setView(BaseCallback callback) {
        this.view = (CountCallback) callback;
    }

    public void finish() {
        useCase.unsubscribe();
    }

    public void deliver(BatchFollowResultEntity entity) {
        super.onNext(entity);
        view.onCountChanged(entity.getSuccessFollows());
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Any error, of any type, leads to onCountFailed.
        view.onCountFailed();
    }
}
