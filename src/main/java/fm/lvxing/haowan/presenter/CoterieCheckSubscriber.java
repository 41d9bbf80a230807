/*
 * Runs a coterie check through the use case with no view attached. Results go only to the base
 * class, and completion or error unsubscribes the use case through cancel.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.CoterieCheckResult;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;

public class CoterieCheckSubscriber extends BaseSubscriber {

    private RequestBase useCase;

    public CoterieCheckSubscriber(RequestBase useCase) {
        this.useCase = useCase;
    }

    public void subscribe() {
        useCase.execute(this);
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        cancel();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        cancel();
    }

    public void handleResult(CoterieCheckResult result) {
        super.onNext(result);
    }

    @Override
    public void onNext(Object o) {
        // A value that is not a CoterieCheckResult makes this cast throw ClassCastException.
        handleResult((CoterieCheckResult) o);
    }

    public void cancel() {
        useCase.unsubscribe();
    }
}
