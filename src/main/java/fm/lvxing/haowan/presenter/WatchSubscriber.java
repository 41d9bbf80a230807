package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.WatchResponse;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;

/**
 * Ties a WatchResponse stream to one use case. Either terminal event ends the subscription by
 * calling the use case's unsubscribe.
 */
public class WatchSubscriber extends BaseSubscriber<WatchResponse> {

    private RequestBase useCase;

    public WatchSubscriber(RequestBase useCase) {
        this.useCase = useCase;
    }

    public void start() {
        useCase.execute(this);
    }

    @Override
    public void onError(Throwable e) {
        // Base handling runs first, so unsubscribing is the last step.
        super.onError(e);
        finish();
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        finish();
    }

    public void finish() {
        useCase.unsubscribe();
    }
}
