/*
 * Sends a question watch request through a use case without a view. start gives this subscriber to
 * useCase.execute, and deliver forwards each result to the base handler without reading it. The
 * public finish lets a caller unsubscribe before the stream ends.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.QuestionWatchResult;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;

/**
 * Casts each item to QuestionWatchResult. Completion and error both call useCase.unsubscribe,
 * each after the base handler has run.
 */
public class QuestionWatchSubscriber2 extends BaseSubscriber {

    private RequestBase useCase;
    @Override
    public void onNext(Object o) {
        deliver((QuestionWatchResult) o);
    }

    public QuestionWatchSubscriber2(RequestBase useCase) {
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
    }

    public void deliver(QuestionWatchResult result) {
        super.onNext(result);
    }

    public void finish() {
        useCase.unsubscribe();
    }
}
