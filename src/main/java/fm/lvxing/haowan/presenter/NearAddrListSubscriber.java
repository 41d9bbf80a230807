/*
 * Loads pages of nearby addresses into a NearbyFeedCallback. load adjusts the page and the
 * refreshing, load-more and empty-view flags, records the refresh mode and executes the use case
 * with this object as subscriber. handleResult then shows page 1 and passes the list with its
 * position. Both a result and an error end by setting refreshing to true and load-more and the
 * empty view to false. attachView must come before load.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.NearAddrEntity;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.NearbyFeedCallback;
import fm.lvxing.model.exception.ServerException;

public class NearAddrListSubscriber extends BaseSubscriber {
    private NearbyFeedCallback view;
    private RequestBase useCase;
    private boolean refresh;

    public NearAddrListSubscriber(RequestBase useCase) {
        this.useCase = useCase;
    }

    /**
     * progress true shows page 0 first. refresh false turns the empty view on, and it stays on
     * until a result or an error clears it.
     */
    public void load(boolean progress, boolean refreshing, boolean loadingMore, boolean refresh) {
        if (progress)
            view.showPage(0);
        // Must be set before execute, because handleResult reads it.
        this.refresh = refresh;
        if (!refresh)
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
        handleResult((PagingListResult<NearAddrEntity>) o);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (e instanceof ServerException) {
            ServerException exception = (ServerException) e;
            view.showMessage(exception.getMessage());
            view.showPage(1);
        } else {
            view.showPage(2);
        }

        view.setRefreshing(true);
        view.setLoadingMore(false);
        view.setEmptyView(false);
    }

    public void handleResult(PagingListResult<NearAddrEntity> list) {
        super.onNext(list);
        // Only a refresh calls onFeedDone. A load-more page goes straight to onAddrsLoaded.
        if (refresh)
            view.onFeedDone();
        view.showPage(1);
        view.onAddrsLoaded(list.getList(), list.getPos());
        view.setRefreshing(true);
        view.setLoadingMore(false);
        view.setEmptyView(false);
    }
}
