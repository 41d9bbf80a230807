/*
 * Receives QuestionAndAnswerOperResult values from a RequestBase use case started by execute().
 * onNext simply forwards to the superclass. onCompleted and onError each run the superclass
 * handler first and then cancel(), so the use case is unsubscribed when the stream finishes or
 * fails.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.QuestionAndAnswerOperResult;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;

public class QuestionAnswerOperReplySubscriber extends BaseSubscriber<QuestionAndAnswerOperResult> {

    private RequestBase useCase;

    public QuestionAnswerOperReplySubscriber(RequestBase requestBase) {
        useCase = requestBase;
    }

    public void execute() {
        useCase.execute(this);
    }

    @Override
    public void onNext(QuestionAndAnswerOperResult questionAndAnswerOperResult) {
        super.onNext(questionAndAnswerOperResult);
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




    public void cancel() {
        useCase.unsubscribe();
    }
}
