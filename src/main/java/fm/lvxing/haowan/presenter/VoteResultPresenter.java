/*
 * Sends a vote request and tells a SimpleCallback through onAction when it finishes, whether it
 * succeeded or failed. The view is optional: without setView, both outcomes reach only the base
 * subscriber.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.VoteTagResult;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.SimpleCallback;

public class VoteResultPresenter extends BaseSubscriber {
    private RequestBase useCase;
    private SimpleCallback view;

    public VoteResultPresenter(RequestBase useCase) {
        this.useCase = useCase;
    }

    public void execute() {
        useCase.execute(this);
    }

    public void setView(BaseCallback view) {
        this.view = (SimpleCallback) view;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // The same null check as on the success path, so success and failure look identical to the
        // view.
        if (view != null) {
            view.onAction();
        }
    }

    @Override
    public void onNext(Object obj) {
        // Unchecked cast: a value of any other type than VoteTagResult throws ClassCastException.
        showVoteResult((VoteTagResult) obj);
    }

    public void showVoteResult(VoteTagResult result) {
        super.onNext(result);
        if (view != null) {
            view.onAction();
        }
    }
}
