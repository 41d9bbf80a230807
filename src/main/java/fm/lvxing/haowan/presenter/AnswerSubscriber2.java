/*
 * Delivers one AnswerEntity from a use case to an AnswerLoadCallback. After setView, start passes
 * this subscriber to useCase.execute. onNext casts the item, and deliver forwards it to the base
 * handler and then to view.onAnswerLoaded. Completion ends the subscription through finish, and so
 * does an error, after it has picked a page for the view.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.AnswerEntity;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.AnswerLoadCallback;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.model.exception.ServerException;

public class AnswerSubscriber2 extends BaseSubscriber {
    private AnswerLoadCallback view;
    private RequestBase useCase;
    @Override
    public void onNext(Object o) {
        deliver((AnswerEntity) o);
    }

    public void start() {
        useCase.execute(this);
    }

    public AnswerSubscriber2(RequestBase useCase) {
        this.useCase = useCase;
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        finish();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // A ServerException shows its message and calls showPage(1); any other error calls
        // showPage(2) with no message.
        if (e instanceof ServerException) {
            this.view.showMessage(e.getMessage());
            this.view.showPage(1);
        }else {
            this.view.showPage(2);
        }
        finish();

    }

    public void deliver(AnswerEntity entity) {
        super.onNext(entity);
        view.onAnswerLoaded(entity);
    }

    public void setView(BaseCallback callback) {
        this.view = (AnswerLoadCallback) callback;
    }

    public void finish() {
        this.useCase.unsubscribe();
    }
}
