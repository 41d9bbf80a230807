/*
 * Loads pages of nearby users into a NearbyFeedCallback. load sets the page and the refreshing,
 * load-more and empty-view flags, stores the refresh mode and executes the use case with this
 * object as subscriber. handleResult shows page 1 and hands over the user list with its position.
 * Results and errors both finish by setting refreshing to true and load-more and the empty view to
 * false. attachView has to run before load.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.NearUserEntity;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.NearbyFeedCallback;
import fm.lvxing.model.exception.ServerException;

public class NearUserListSubscriber extends BaseSubscriber {
    private NearbyFeedCallback view;
    private RequestBase useCase;
    private boolean refresh;

    public NearUserListSubscriber(RequestBase useCase) {
        this.useCase = useCase;
    }

    /**
     * progress true shows page 0 before the request. refresh false switches the empty view on
     * until handleResult or onError turns it off.
     */
    public  void load(boolean progress, boolean refreshing, boolean loadingMore, boolean refresh){
        if(progress)
            view.showPage(0);
        // Must be set before execute, because handleResult decides on onFeedDone from it.
        this.refresh = refresh;
        if(!refresh)
            view.setEmptyView(true);
        view.setRefreshing(refreshing);
        view.setLoadingMore(loadingMore);
        useCase.execute(this);
    }

    public void subscribe() {
        useCase.unsubscribe();
    }

    public void attachView(BaseCallback view) {
        this.view = (NearbyFeedCallback) view;
    }

    @Override
    public void onNext(Object o) {
        handleResult((PagingListResult<NearUserEntity>) o);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // A ServerException shows its message and page 1. Every other error shows page 2 without a
        // message.
        if (e instanceof ServerException) {
            ServerException exception=(ServerException)e;
            view.showMessage(exception.getMessage());
            view.showPage(1);
        } else {
            view.showPage(2);
        }

        view.setRefreshing(true);
        view.setLoadingMore(false);
        view.setEmptyView(false);
    }

    public void handleResult(PagingListResult<NearUserEntity> list) {
        super.onNext(list);
        if(refresh)
            view.onFeedDone();
        view.showPage(1);
        view.onNearUsersLoaded(list.getList(), list.getPos());
        view.setRefreshing(true);
        view.setLoadingMore(false);
        view.setEmptyView(false);
    }
}
