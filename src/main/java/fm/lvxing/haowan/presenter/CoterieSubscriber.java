/*
 * Loads a single coterie for a CoterieCallback view. subscribe starts the use case, each result
 * goes to onCoterieLoaded, and completion or error unsubscribes it. On error the view is told
 * which page to show: 1 after a ServerException and 2 otherwise.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.CoterieEntity;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.CoterieCallback;
import fm.lvxing.model.exception.ServerException;

public class CoterieSubscriber extends BaseSubscriber {

    private RequestBase useCase;
    private CoterieCallback view;

    public CoterieSubscriber(RequestBase useCase) {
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
        if (e instanceof ServerException) {
            view.showMessage(e.getMessage());
            view.showPage(1);
        } else {
            view.showPage(2);
        }
    }

    /**
     * This does not call super.onNext, so the base class never sees the entity; only the view
     * receives it.
     */
    public void showCoterie(CoterieEntity entity) {
        view.onCoterieLoaded(entity);
    }

    @Override
    public void onNext(Object o) {
        showCoterie((CoterieEntity) o);
    }

    public void setView(BaseCallback view) {
        this.view = (CoterieCallback) view;
    }

    public void cancel() {
        useCase.unsubscribe();
    }
}
