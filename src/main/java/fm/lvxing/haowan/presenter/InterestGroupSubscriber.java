/*
 * Fetches one interest group and reports it to a GroupCallback. subscribe executes the use case
 * with this object as subscriber. onNext casts the value to InterestGroupBean, shows page 1 and
 * then passes the bean on, while onError shows page 2. Both error and completion call finish,
 * which unsubscribes the use case.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.InterestGroupBean;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.GroupCallback;
import fm.lvxing.model.exception.ServerException;

public class InterestGroupSubscriber extends BaseSubscriber {
    private GroupCallback view;
    private RequestBase useCase;

    public InterestGroupSubscriber(RequestBase useCase) {
        this.useCase = useCase;
    }

    public void attachView(BaseCallback view) {
        this.view = (GroupCallback) view;
    }

    public void subscribe() {
        useCase.execute(this);
    }

    @Override
    public void onNext(Object o) {
        handleResult((InterestGroupBean) o);
    }

    public void handleResult(InterestGroupBean list) {
        super.onNext(list);
        view.showPage(1);
        view.onGroupLoaded(list);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // A ServerException also shows its message first, but page 2 is shown for every kind of
        // error.
        if (e instanceof ServerException) {
            view.showMessage(e.getMessage());
        }
        view.showPage(2);
        finish();
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        finish();
    }

    public void finish() {
        useCase.unsubscribe();
    }
}
