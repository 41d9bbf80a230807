/*
 * Feeds a paged list of answer comments from a use case to an AnswerCommentCallback. A caller sets
 * the view, then calls start, which hands this subscriber to useCase.execute. Each item reaches
 * onNext, is cast, and goes through deliver to the base handler and then to view.onCommentsLoaded.
 * Completion and error both end the subscription through finish, and an error also shows a
 * message.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.AnswerCommentEntity;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.AnswerCommentCallback;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.model.exception.ServerException;

public class AnswerCommentListSubscriber extends BaseSubscriber {
    private AnswerCommentCallback view;
    private RequestBase useCase;

    @Override
    public void onNext(Object o) {
        deliver((PagingListResult<AnswerCommentEntity>) o);
    }

    public AnswerCommentListSubscriber(RequestBase useCase) {
        this.useCase = useCase;
    }

    public void start() {
        useCase.execute(this);
    }

    public void setView(BaseCallback callback) {
        this.view = (AnswerCommentCallback) callback;
    }

    public void finish() {
        useCase.unsubscribe();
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
        // A ServerException shows its own message. Any other error type shows a fixed text
        // instead.
        if (e instanceof ServerException) {
            this.view.showMessage(e.getMessage());
        }else {
            this.view.showMessage("评论加载失败");
        }
    }

    public void deliver(PagingListResult<AnswerCommentEntity> result) {
        super.onNext(result);
        view.onCommentsLoaded(result);
    }
}
