/*
 * Passes a paged answer list from a use case to an AnswerListCallback. After setView, start hands
 * this subscriber to useCase.execute. onNext casts each item, and deliver forwards it to the base
 * handler, then to view.onAnswersLoaded, then calls view.showPage(1). Completion and error both
 * end the subscription through finish.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.AnswerEntity;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.AnswerListCallback;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.model.exception.ServerException;

public class AnswerListSubscriber extends BaseSubscriber {
    private AnswerListCallback view;
    private RequestBase useCase;

    @Override
    public void onNext(Object o) {
        deliver((PagingListResult<AnswerEntity>) o);
    }

    public AnswerListSubscriber(RequestBase useCase) {
        this.useCase = useCase;
    }

    public void start() {
        useCase.execute(this);
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        finish();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        finish();

        // Only a ServerException shows its message; other errors end the subscription with nothing
        // shown.
        if (e instanceof ServerException) {
            this.view.showMessage(e.getMessage());
        }
    }

    public void deliver(PagingListResult<AnswerEntity> result) {
        super.onNext(result);
        view.onAnswersLoaded(result);
        view.showPage(1);
    }

    public void setView(BaseCallback callback) {
        view = (AnswerListCallback) callback;
    }

    public void finish() {
        useCase.unsubscribe();
    }
}
