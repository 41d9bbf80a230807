/*
 * Sends a comment-post request through the use case and reports the result to the attached view by
 * calling onPageSelected with the posted comment's id. Callers attach a view first, then call
 * load; errors go only to the base subscriber and the view is not told.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.HaowanCommentPostResult;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.PageSelectCallback;

public class CommentPostPresenter extends BaseSubscriber {

    private RequestBase useCase;
    private PageSelectCallback view;

    @Override
    public void onNext(Object object) {
        // The cast assumes the use case emits a HaowanCommentPostResult; any other type throws
        // ClassCastException before the view is reached.
        onCommentPosted((HaowanCommentPostResult) object);
    }

    public CommentPostPresenter(RequestBase useCase) {
        this.useCase = useCase;
    }

    public void attachView(BaseCallback view) {
        this.view = (PageSelectCallback) view;
    }

    public void onCommentPosted(HaowanCommentPostResult result) {
        super.onNext(result);
        view.onPageSelected(result.getComment().getId());
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
    }

    public void load() {
        useCase.execute(this);
    }
}
