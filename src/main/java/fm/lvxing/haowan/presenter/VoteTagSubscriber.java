/*
 * Starts a RequestBase use case that yields VoteTagResult values and leaves their handling to the
 * superclass. The onNext and onError overrides only call the superclass, and the class has no
 * cancel method, so it never unsubscribes the use case itself.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.VoteTagResult;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;

public class VoteTagSubscriber extends BaseSubscriber<VoteTagResult> {

    private RequestBase useCase;

    public VoteTagSubscriber(RequestBase requestBase) {
        useCase = requestBase;
    }

    public void execute() {
        useCase.execute(this);
    }

    @Override
    public void onNext(VoteTagResult responseResult) {
        super.onNext(responseResult);

    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);


    }



}
