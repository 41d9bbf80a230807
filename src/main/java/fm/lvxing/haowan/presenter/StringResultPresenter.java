/*
 * Runs a RequestBase request that yields a String and passes it to a NameCallback view through
 * onNameSaved. Errors show a message only when they are ServerExceptions. Other errors reach only
 * BaseSubscriber's onError.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.NameCallback;
import fm.lvxing.model.exception.ServerException;

public class StringResultPresenter extends BaseSubscriber {
    private RequestBase useCase;
    private NameCallback view;

    @Override
    public void onNext(Object o) {
        // The use case must emit String values; anything else throws ClassCastException here.
        showString( (String) o);
    }

    public StringResultPresenter(RequestBase useCase) {
        this.useCase = useCase;
    }

    public void attachView(BaseCallback v) {
        view = (NameCallback) v;
    }

    public void execute() {
        useCase.execute(this);
    }

    public void showString(String data) {
        super.onNext(data);
        view.onNameSaved(data);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (e instanceof ServerException) view.showMessage(e.getMessage());
    }

    public void unsubscribeUseCase() {
        useCase.unsubscribe();
    }
}
