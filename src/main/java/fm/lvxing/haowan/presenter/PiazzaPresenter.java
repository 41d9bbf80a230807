/*
 * Drives the home screen. refresh sets the view's loading flags and starts the use case. The
 * loaded PiazzaEntity is split into banners, topics, users and the first collection, and each goes
 * to its own view callback. On error the state becomes 1 with a message for a ServerException and
 * 2 otherwise, and both flags are reset to false. stopLoading is public and is not called inside
 * this class.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.DailyEntity;
import fm.lvxing.domain.entity.PiazzaEntity;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.HomeCallback;
import fm.lvxing.model.exception.ServerException;

public class PiazzaPresenter extends BaseSubscriber {

    private RequestBase useCase;
    private HomeCallback view;

    @Override
    public void onNext(Object object) {
        onPiazzaLoaded((PiazzaEntity) object);
    }

    public PiazzaPresenter(RequestBase useCase) {
        this.useCase = useCase;
    }

    public void refresh(boolean reload, boolean refreshing, boolean loadingMore) {
        // Only a call with reload true resets the view state to 0; with reload false the current
        // state is kept while the flags are applied.
        if (reload) {
            view.setState(0);
        }
        view.setRefreshing(refreshing);
        view.setLoadingMore(loadingMore);
        useCase.execute(this);
    }

    public void stopLoading() {
        useCase.unsubscribe();
    }

    public void attachView(BaseCallback view) {
        this.view = (HomeCallback) view;
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
        if (error instanceof ServerException) {
            view.showMessage(error.getMessage());
            view.setState(1);
        } else {
            view.setState(2);
        }
        view.setRefreshing(false);
        view.setLoadingMore(false);
    }

    public void onPiazzaLoaded(PiazzaEntity entity) {
        super.onNext(entity);
        view.setState(1);
        view.onBannersLoaded(entity.getSlides());
        view.onTopicsLoaded(entity.getTags());
        view.onUsersLoaded(entity.getUsers());
        // Assumes the first collection entry is a DailyEntity; an entry of another type throws
        // ClassCastException at this point.
        view.onDailyLoaded((DailyEntity) entity.getCollections().get(0));
        view.setRefreshing(true);
        view.setLoadingMore(false);
    }
}
