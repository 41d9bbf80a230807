/*
 * Subscribes to a RequestBase use case that yields QuestionAndAnswerOperResult values. execute()
 * starts the use case with this object as the receiver. onCompleted and onError each call the
 * superclass and then cancel(), which unsubscribes the use case; onNext adds nothing beyond the
 * superclass call.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.QuestionAndAnswerOperResult;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;

public class QuestionAnswerOperSubscriber2 extends BaseSubscriber<QuestionAndAnswerOperResult> {

    private RequestBase useCase;

    public QuestionAnswerOperSubscriber2(RequestBase requestBase) {
        useCase = requestBase;
    }

    public void execute() {
        useCase.execute(this);
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        cancel();
    }

    @Override
    public void onNext(QuestionAndAnswerOperResult questionAndAnswerOperResult) {
        super.onNext(questionAndAnswerOperResult);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        cancel();
    }

    public void cancel() {
        useCase.unsubscribe();
    }
}
