/*
 * Runs a question or answer operation with no view attached. Each result goes only to the base
 * class, and completion or error unsubscribes the use case through cancel.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.QuestionAndAnswerOperResult;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;

public class QuestionAnswerOperSubscriber extends BaseSubscriber {

    private RequestBase useCase;

    public QuestionAnswerOperSubscriber(RequestBase useCase) {
        this.useCase = useCase;
    }

    public void subscribe() {
        useCase.execute(this);
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        cancel();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        cancel();
    }

    public void handleResult(QuestionAndAnswerOperResult result) {
        super.onNext(result);
    }

    @Override
    public void onNext(Object o) {
        // Casting to QuestionAndAnswerOperResult throws ClassCastException for any other value
        // type.
        handleResult((QuestionAndAnswerOperResult) o);
    }

    public void cancel() {
        useCase.unsubscribe();
    }
}
