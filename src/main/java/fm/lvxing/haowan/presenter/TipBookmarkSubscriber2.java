/*
 * Subscribes to a RequestBase use case that yields TipBookmarkResult values. execute() starts the
 * use case, and onNext only forwards to the superclass. onCompleted and onError each call the
 * superclass and then cancel(), so the use case is unsubscribed whether the stream ends normally
 * or with an error.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.TipBookmarkResult;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;

public class TipBookmarkSubscriber2 extends BaseSubscriber<TipBookmarkResult> {

    private RequestBase useCase;

    public TipBookmarkSubscriber2(RequestBase requestBase) {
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
    public void onNext(TipBookmarkResult tipBookmarkEntities) {
        super.onNext(tipBookmarkEntities);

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
