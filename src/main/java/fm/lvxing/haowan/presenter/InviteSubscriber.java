/*
 * Sends one invite request and reacts to its outcome on an EmptyCallback. subscribe executes the
 * use case with this object as subscriber. A result makes the view run onRetry, and a
 * ServerException shows its message. Both onCompleted and onError unsubscribe the use case through
 * finish.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.InviteResult;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.EmptyCallback;
import fm.lvxing.model.exception.ServerException;

public class InviteSubscriber extends BaseSubscriber {
    private EmptyCallback view;
    private RequestBase useCase;

    public InviteSubscriber(RequestBase useCase) {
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
        handleResult((InviteResult) o);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // The use case is unsubscribed before the message is shown. Errors other than
        // ServerException give the view no callback at all.
        finish();

        if (e instanceof ServerException) {
            ServerException exception = (ServerException) e;
            view.showMessage(exception.getMessage());
        }
    }

    public void handleResult(InviteResult result) {
        super.onNext(result);
        view.onRetry();
    }

    public void attachView(BaseCallback view) {
        this.view = (EmptyCallback) view;
    }

    public void finish() {
        useCase.unsubscribe();
    }
}
