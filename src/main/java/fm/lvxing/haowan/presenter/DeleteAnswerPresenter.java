/*
 * Deletes an answer via a RequestBase use case and reports the result to a RangeCallback view.
 * Both the answer id and its question id are passed to onRangeChanged. Failures show the server's
 * message or a fixed fallback text, and both completion and error unsubscribe the use case.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.DeleteAnswerResult;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.RangeCallback;
import fm.lvxing.model.exception.ServerException;

public class DeleteAnswerPresenter extends BaseSubscriber {

    private RequestBase useCase;
    private RangeCallback view;

    @Override
    public void onNext(Object o) {
        showDeleteResult((DeleteAnswerResult) o);
    }

    public DeleteAnswerPresenter(RequestBase useCase) {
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
        // super.onError runs first, then the use case is released, and only then does the message
        // reach the view.
        super.onError(e);
        unsubscribeUseCase();
        if (e instanceof ServerException) view.showMessage(e.getMessage());
        else view.showMessage("貌似网络异常，删除失败。");
    }

    public void showDeleteResult(DeleteAnswerResult result) {
        super.onNext(result);
        view.onRangeChanged(result.getAnswerId(), result.getQuestionId());
    }

    public void attachView(BaseCallback v) {
        this.view = (RangeCallback) v;
    }

    public void unsubscribeUseCase() {
        useCase.unsubscribe();
    }

}
