/*
 * Subscribes to a RequestBase use case that yields QuestionAndAnswerOperResult values. execute()
 * starts the use case, and onNext only forwards to the superclass. Both onCompleted and onError
 * call the superclass first and then cancel(), so the use case is unsubscribed however the stream
 * ends.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.QuestionAndAnswerOperResult;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;

public class QuestionAnswerOperNotifySubscriber extends BaseSubscriber<QuestionAndAnswerOperResult> {

    private RequestBase useCase;

    public QuestionAnswerOperNotifySubscriber(RequestBase requestBase) {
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
