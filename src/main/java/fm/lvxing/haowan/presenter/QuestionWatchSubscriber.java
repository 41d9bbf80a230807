/*
 * Subscribes to a RequestBase use case that yields QuestionWatchResult values. execute() starts
 * the use case, and onNext only forwards to the superclass. Both terminal callbacks run the
 * superclass handler first and then cancel(), so the use case is unsubscribed on completion as
 * well as on error.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.QuestionWatchResult;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;

public class QuestionWatchSubscriber extends BaseSubscriber<QuestionWatchResult> {

    private RequestBase useCase;

    public QuestionWatchSubscriber(RequestBase requestBase) {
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
    public void onNext(QuestionWatchResult responseResult) {
        super.onNext(responseResult);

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
