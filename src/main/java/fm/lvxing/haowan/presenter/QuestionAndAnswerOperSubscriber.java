/*
 * Runs a question-and-answer operation through a use case with no view attached. start gives this
 * subscriber to useCase.execute, and deliver only passes each result to the base handler without
 * reading it. finish is public, so a caller can unsubscribe before either terminal event.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.QuestionAndAnswerOperResult;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;

/**
 * Casts each item to QuestionAndAnswerOperResult. Completion and error both call
 * useCase.unsubscribe, each after the base handler has run.
 */
public class QuestionAndAnswerOperSubscriber extends BaseSubscriber {

    private RequestBase useCase;

    @Override
    public void onNext(Object o) {
        deliver((QuestionAndAnswerOperResult) o);
    }

    public QuestionAndAnswerOperSubscriber(RequestBase useCase) {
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

    public void deliver(QuestionAndAnswerOperResult result) {
        super.onNext(result);
    }

    public void finish() {
        useCase.unsubscribe();
    }
}
