/*
 * Passes a string result from the use case to an ErrorMessageCallback view through its onError
 * method. A failure also calls that method, with an empty string. setView must come before
 * subscribe.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.ErrorMessageCallback;

public class OtherStringResultSubscriber extends BaseSubscriber {

    private ErrorMessageCallback view;
    private RequestBase useCase;

    public OtherStringResultSubscriber(RequestBase useCase) {
        this.useCase = useCase;
    }

    public void setView(BaseCallback view) {
        this.view = (ErrorMessageCallback) view;
    }

    public void subscribe() {
        useCase.execute(this);
    }

    /**
     * Success and failure both end in view.onError; only the argument differs.
     */
    public void showResult(String s) {
        super.onNext(s);
        view.onError(s);
    }


    @Override
    public void onError(Throwable e) {
        super.onError(e);
        view.onError("");
    }

    @Override
    public void onNext(Object o) {
        showResult((String) o);
    }

}
