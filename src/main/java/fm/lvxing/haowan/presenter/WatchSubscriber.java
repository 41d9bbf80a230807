package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.WatchResponse;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;

/**
 * Ties a WatchResponse stream to one presenter. Either terminal event ends the subscription by
 * calling the presenter's unsubscribe.
 */
public class WatchSubscriber extends BaseSubscriber<WatchResponse> {

    private RequestBase presenter;

    public WatchSubscriber(RequestBase presenter) {
        this.presenter = presenter;
    }

    public void start() {
        presenter.execute(this);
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
        presenter.unsubscribe();
    }
}
