/*
 * Runs a RequestBase operation whose results are QuestionAndAnswerOperResult items, with no view
 * attached. Each item reaches only BaseSubscriber's onNext, and completion or error unsubscribes
 * the use case after the BaseSubscriber handling.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.QuestionAndAnswerOperResult;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;

public class QuestionAnswerOperPresenter extends BaseSubscriber {

    private RequestBase useCase;

    @Override
    public void onNext(Object o) {
        // A result of any other type fails the cast with ClassCastException.
        showResult((QuestionAndAnswerOperResult) o);
    }

    public QuestionAnswerOperPresenter(RequestBase useCase) {
        this.useCase = useCase;
    }

    public void execute() {
        useCase.execute(this);
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        unsubscribeUseCase();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        unsubscribeUseCase();
    }

    public void showResult(QuestionAndAnswerOperResult result) {
        super.onNext(result);
    }

    public void unsubscribeUseCase() {
        useCase.unsubscribe();
    }

}
