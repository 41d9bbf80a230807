/*
 * Loads vote tags and either shows them or ends the voting flow on a VoteTagCallback. A page with
 * tags goes to onTagsLoaded along with its position. An empty page or any error ends in
 * onVoteDone, and server errors also show their message first. setView must precede execute.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.VoteTagBean;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.VoteTagCallback;
import fm.lvxing.model.exception.ServerException;

public class VoteTagPresenter2 extends BaseSubscriber {
    private RequestBase useCase;
    private VoteTagCallback view;

    public VoteTagPresenter2(RequestBase useCase) {
        this.useCase = useCase;
    }

    public void setView(BaseCallback view) {
        this.view = (VoteTagCallback) view;
    }

    public void execute() {
        useCase.execute(this);
    }

    @Override
    public void onNext(Object obj) {
        showVoteTags((PagingListResult<VoteTagBean>) obj);
    }

    public void showVoteTags(PagingListResult<VoteTagBean> list) {
        super.onNext(list);
        // Both checks must hold. A null tag list, or a total of zero or less, calls onVoteDone.
        // The total is tested rather than the list size, so a non-null list with total 0 still
        // ends the vote.
        if (list.getTags() != null && list.getTotal() > 0) {
            view.onTagsLoaded(list.getTags(), list.getPos());
        } else {
            view.onVoteDone();
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // The message is shown only for a ServerException; every error still ends the vote.
        if (e instanceof ServerException) {
            view.showMessage(e.getMessage());
        }
        view.onVoteDone();
    }
}
