/*
 * Passes a String result from a use case to a TextCallback. After setView, start gives this
 * subscriber to useCase.execute, and deliver sends each cast string to the base handler and then
 * to view.onText. No method here unsubscribes.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.TextCallback;

public class StringSubscriber extends BaseSubscriber {

    private TextCallback view;
    private RequestBase useCase;

    @Override
    public void onNext(Object o) {
        deliver((String) o);
    }

    public StringSubscriber(RequestBase useCase) {
        this.useCase = useCase;
    }

    public void setView(BaseCallback callback) {
        this.view = (TextCallback) callback;
    }

    public void start() {
        useCase.execute(this);
    }

    public void deliver(String s) {
        super.onNext(s);
        view.onText(s);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Errors reach the view as onText(null), so the callback must accept null.
        view.onText(null);
    }
}
