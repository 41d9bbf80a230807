/*
 * Subscribes to a RequestBase use case for CoterieWatchResult values: execute() starts the use
 * case with this object as its receiver, and cancel() unsubscribes it. Both onCompleted and
 * onError run the superclass handler first and then cancel, so either way of ending detaches the
 * use case; onNext only forwards to the superclass.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.CoterieWatchResult;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;

public class CoterieWatchSubscriber extends BaseSubscriber<CoterieWatchResult> {

    private RequestBase useCase;

    public CoterieWatchSubscriber(RequestBase requestBase) {
        useCase = requestBase;
    }

    public void execute() {
        useCase.execute(this);
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        cancel();
    }

    @Override
    public void onNext(CoterieWatchResult responseResult) {
        super.onNext(responseResult);

    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        cancel();
    }

    public void cancel() {
        useCase.unsubscribe();
    }
}
