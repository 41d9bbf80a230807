/*
 * Executes a bookmark use case with this object as subscriber. It does nothing with the
 * TipBookmarkResult beyond passing it to BaseSubscriber.onNext. Both completion and error
 * unsubscribe the use case through finish.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.TipBookmarkResult;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;

public class TipBookmarkSubscriber extends BaseSubscriber {
    private RequestBase useCase;

    public TipBookmarkSubscriber(RequestBase useCase) {
        this.useCase = useCase;
    }

    public void subscribe() {
        useCase.execute(this);
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        finish();
    }

    @Override
    public void onNext(Object o) {
        // Any value that is not a TipBookmarkResult raises ClassCastException here.
        handleResult((TipBookmarkResult) o);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        finish();
    }

    public void handleResult(TipBookmarkResult result) {
        super.onNext(result);
    }

    public void finish() {
        useCase.unsubscribe();
    }
}
