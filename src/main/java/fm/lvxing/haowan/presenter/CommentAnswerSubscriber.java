/*
 * Handles the result of posting a comment answer for a PageCallback view. On success it reports
 * the new comment id through onPageChanged; on failure it shows a message and asks the view to
 * refresh. Completion and error both call cancel to unsubscribe the use case.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.CommentAnswerResult;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.PageCallback;
import fm.lvxing.model.exception.ServerException;

public class CommentAnswerSubscriber extends BaseSubscriber {

    private RequestBase useCase;
    private PageCallback view;

    public void subscribe() {
        useCase.execute(this);
    }

    public CommentAnswerSubscriber(RequestBase useCase) {
        this.useCase = useCase;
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
        // A ServerException shows its own message, and any other error shows a fixed
        // network-failure text. Either way the page refreshes afterward.
        if (e instanceof ServerException) {
            view.showMessage(e.getMessage());
        } else {
            view.showMessage("貌似网络异常，评论失败。");
        }
        view.onPageRefresh();
    }

    public void handleResult(CommentAnswerResult result) {
        super.onNext(result);
        view.onPageChanged(result.getCommentId());
    }

    @Override
    public void onNext(Object o) {
        handleResult((CommentAnswerResult) o);
    }

    public void setView(BaseCallback view) {
        this.view = (PageCallback) view;
    }


    public void cancel() {
        useCase.unsubscribe();
    }
}
