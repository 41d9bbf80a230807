/*
 * Runs a question check with no view attached. The use case delivers a QuestionCheckedResult that
 * only the base class receives, and completion or error unsubscribes through cancel.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.QuestionCheckedResult;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;

public class QuestionCheckedSubscriber extends BaseSubscriber {

    private RequestBase useCase;

    public QuestionCheckedSubscriber(RequestBase useCase) {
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
        // Errors get the same cleanup as completion, so the use case is released on either
        // outcome.
        cancel();
    }

    public void handleResult(QuestionCheckedResult result) {
        super.onNext(result);
    }

    @Override
    public void onNext(Object o) {
        handleResult((QuestionCheckedResult) o);
    }

    public void cancel() {
        useCase.unsubscribe();
    }
}
