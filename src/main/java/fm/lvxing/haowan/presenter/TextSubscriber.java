/*
 * Runs a text query and reports the answer together with the query to a PairCallback. search
 * stores the text and executes the use case with this object as subscriber. onNext casts the value
 * to String. Both onNext and onError call onPairLoaded with the stored text.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.PairCallback;

public class TextSubscriber extends BaseSubscriber {
    private PairCallback view;
    private RequestBase useCase;
    private String text;

    public TextSubscriber(RequestBase useCase) {
        this.useCase = useCase;
    }

    public void attachView(BaseCallback view) {
        this.view = (PairCallback) view;
    }

    public void search(String text) {
        // Stored before execute so handleResult and onError report the same query text.
        this.text = text;
        useCase.execute(this);
    }

    public void handleResult(String number) {
        super.onNext(number);
        view.onPairLoaded(number, text);
    }

    @Override
    public void onNext(Object o) {
        handleResult((String) o);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // On error the view receives null in place of the result string.
        view.onPairLoaded(null, text);
    }
}
