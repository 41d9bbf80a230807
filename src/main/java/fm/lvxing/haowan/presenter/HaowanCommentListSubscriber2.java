/*
 * Loads a page of comments through a use case and hands it to a CommentLoadCallback. start gives
 * this subscriber to useCase.execute. onNext casts each item to a paged HaowanComment result, and
 * deliver passes it to the base handler, then to the view with its comments and position. A null
 * comment list and any error both end in onPageEnd.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.HaowanComment;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.CommentLoadCallback;
import fm.lvxing.model.exception.ServerException;

/**
 * setView must supply a CommentLoadCallback before start. No path in this class unsubscribes from
 * the use case.
 */
public class HaowanCommentListSubscriber2 extends BaseSubscriber {

    private CommentLoadCallback view;
    private RequestBase useCase;
    @Override
    public void onNext(Object o) {
        deliver((PagingListResult<HaowanComment>) o);
    }

    public HaowanCommentListSubscriber2(RequestBase useCase) {
        this.useCase = useCase;
    }

    public void setView(BaseCallback callback) {
        this.view = (CommentLoadCallback) callback;
    }

    public void start() {
        useCase.execute(this);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (e instanceof ServerException) {
            this.view.showMessage(e.getMessage());
        }
        this.view.onPageEnd();
    }

    public void deliver(PagingListResult<HaowanComment> result) {
        super.onNext(result);
        // An empty but non-null list still goes to onCommentsLoaded; only null leads to onPageEnd.
        if (result.getComments() != null) {
            view.onCommentsLoaded(result.getComments(), result.getPos());
        }else {
            view.onPageEnd();
        }
    }
}
