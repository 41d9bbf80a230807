/*
 * Loads a page of coteries for a CoterieListCallback view. subscribe starts the use case, and each
 * result switches the view to page 1 before onCoteriesLoaded receives it. Completion or error
 * unsubscribes through cancel.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.CoterieEntity;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.CoterieListCallback;
import fm.lvxing.model.exception.ServerException;

public class PagingCoterieSubscriber extends BaseSubscriber {

    private RequestBase useCase;
    private CoterieListCallback view;

    public PagingCoterieSubscriber(RequestBase useCase) {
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
        // Both branches clear loading through setCoteriesLoading. Only a ServerException also shows its
        // message.
        if (e instanceof ServerException) {
            view.showMessage(e.getMessage());
            view.setCoteriesLoading(false);
        } else {
            view.setCoteriesLoading(false);
        }
    }


    public void showCoteries(PagingListResult<CoterieEntity> result) {
        super.onNext(result);
        // Here showPage runs before the data is handed over, the reverse of the order used for the
        // city list.
        view.showPage(1);
        view.onCoteriesLoaded(result);
    }

    @Override
    public void onNext(Object o) {
        // The cast is unchecked; element types are checked only when the view reads the entities.
        showCoteries((PagingListResult<CoterieEntity>) o);
    }

    /**
     * setView must come first, because every callback path here dereferences view.
     */
    public void setView(BaseCallback view) {
        this.view = (CoterieListCallback) view;
    }

    public void cancel() {
        useCase.unsubscribe();
    }
}
