/*
 * Relays an AnswerId produced by a RequestBase use case to an AnswerDeleteCallback view.
 * attachView must come before execute, because every callback dereferences view. The use case then
 * drives onNext, onError or onCompleted. Both terminal paths unsubscribe the use case, and the
 * error path also dismisses the view whether or not a message was shown.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.AnswerId;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.AnswerDeleteCallback;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.model.exception.ServerException;

public class AnswerIdPresenter extends BaseSubscriber {
    private RequestBase useCase;

    private AnswerDeleteCallback view;

    /**
     * Each emitted item must be an AnswerId, or the cast throws ClassCastException before the view
     * is reached.
     */
    @Override
    public void onNext(Object data) {
        showAnswerId((AnswerId) data);
    }

    public AnswerIdPresenter(RequestBase useCase) {
        this.useCase = useCase;
    }

    public void unsubscribeUseCase() {
        useCase.unsubscribe();
    }

    public void execute() {
        useCase.execute(this);
    }

    public void showAnswerId(AnswerId answerId) {
        super.onNext(answerId);
        view.onAnswerDeleted(answerId);
    }

    public void attachView(BaseCallback v) {
        view = (AnswerDeleteCallback) v;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (e instanceof ServerException) view.showMessage(e.getMessage());
        view.onDismiss();
        unsubscribeUseCase();
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        unsubscribeUseCase();
    }
}
