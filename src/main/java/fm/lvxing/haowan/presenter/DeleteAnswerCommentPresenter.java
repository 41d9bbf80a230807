/*
 * Deletes an answer comment through a RequestBase use case and reports to an IndexCallback view.
 * On success the deleted comment's id goes to onIndexChanged. On failure the view gets either the
 * server's message or a fixed network-failure text, then onIndexDone. Completion and error both
 * unsubscribe the use case.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.DeleteAnswerCommentResult;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.IndexCallback;
import fm.lvxing.model.exception.ServerException;

public class DeleteAnswerCommentPresenter extends BaseSubscriber {

    private RequestBase useCase;
    private IndexCallback view;

    @Override
    public void onNext(Object o) {
        showDeleted((DeleteAnswerCommentResult) o);
    }

    public DeleteAnswerCommentPresenter(RequestBase useCase) {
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
        // The use case is released before any message reaches the view.
        unsubscribeUseCase();
        if (e instanceof ServerException) view.showMessage(e.getMessage());
        else view.showMessage("貌似网络异常，评论删除失败。");
        // onIndexDone is called only on the error path; success is signalled through
        // onIndexChanged.
        view.onIndexDone();
    }

    public void showDeleted(DeleteAnswerCommentResult result) {
        super.onNext(result);
        view.onIndexChanged(result.getCommentId());
    }

    public void attachView(BaseCallback v) {
        view = (IndexCallback) v;
    }

    public void unsubscribeUseCase() {
        useCase.unsubscribe();
    }
}
