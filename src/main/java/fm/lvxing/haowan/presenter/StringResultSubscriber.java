/*
 * Shows a string result from the use case through a ToastCallback view's onMessage. A failure also
 * calls onMessage, with an empty string instead of any error text. setView must be called before
 * results arrive.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.ToastCallback;

public class StringResultSubscriber extends BaseSubscriber{

    private ToastCallback view;
    private RequestBase useCase;
    
    public StringResultSubscriber(RequestBase useCase) {
        this.useCase = useCase;
    }
    
    /**
     * A view that is not a ToastCallback makes this cast throw ClassCastException.
     */
    public void setView(BaseCallback view) {
        this.view = (ToastCallback) view;
    }
    
    public void subscribe() {
        useCase.execute(this);
    }
    
    public void showResult(String s) {
        super.onNext(s);
        view.onMessage(s);
    }


    @Override
    public void onError(Throwable e) {
        super.onError(e);
        view.onMessage("");
    }

    @Override
    public void onNext(Object o) {
        showResult((String) o);
    }

}
