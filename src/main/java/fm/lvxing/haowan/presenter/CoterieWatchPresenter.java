/*
 * Runs a coterie watch request with itself as the subscriber and has no view; each result is only
 * passed to the base subscriber's onNext. The presenter unsubscribes its use case itself once the
 * stream completes or fails. destroy can also be called directly to cancel earlier.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.CoterieWatchResult;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;

public class CoterieWatchPresenter extends BaseSubscriber {
    private RequestBase useCase;

    public CoterieWatchPresenter(RequestBase useCase) {
        this.useCase = useCase;
    }

    public void execute() {
        useCase.execute(this);
    }

    @Override
    public void onNext(Object obj) {
        handleWatchResult((CoterieWatchResult) obj);
    }

    @Override
    public void onCompleted() {
        // The base handler runs before the unsubscribe, and onError keeps the same order.
        super.onCompleted();
        destroy();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        destroy();
    }

    public void handleWatchResult(CoterieWatchResult result) {
        super.onNext(result);
    }

    public void destroy() {
        useCase.unsubscribe();
    }
}
