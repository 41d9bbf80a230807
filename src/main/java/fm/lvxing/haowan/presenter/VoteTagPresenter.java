/*
 * Starts a RequestBase request with itself as subscriber. Results typed VoteTagResult are handled
 * entirely by BaseSubscriber, since this class overrides no callbacks.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.VoteTagResult;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;

public class VoteTagPresenter extends BaseSubscriber<VoteTagResult> {

    private RequestBase useCase;

    public VoteTagPresenter(RequestBase useCase) {
        this.useCase = useCase;
    }

    public void execute() {
        useCase.execute(this);
    }

}
