/*
 * Drives a paged list of recommended users shown in a NearbyFeedCallback. refresh sets the view's
 * loading flags and starts the use case. The response or error then sets the state and resets the
 * flags. The firstPage flag saved by refresh decides whether a response also calls onFeedDone.
 * setView must come first, because refresh itself touches the view.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.UserRecommendEntity;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.NearbyFeedCallback;
import fm.lvxing.model.exception.ServerException;

public class UserRecommendListPresenter extends BaseSubscriber {
    private RequestBase useCase;
    private NearbyFeedCallback view;
    /**
     * Holds the firstPage argument of the latest refresh until its response arrives; a second
     * refresh made before then overwrites it.
     */
    private boolean firstPage;

    public UserRecommendListPresenter(RequestBase useCase) {
        this.useCase = useCase;
    }

    // view states: 0 on reset, 1 after a response or server error, 2 after any other error
    public void refresh(boolean resetState, boolean refreshing, boolean loadingMore,
                        boolean firstPage) {
        if (resetState) {
            view.setState(0);
        }
        this.firstPage = firstPage;
        // Only pages after the first turn the empty view on before loading. The response or error
        // turns it off again.
        if (!firstPage) {
            view.setEmptyView(true);
        }
        view.setRefreshing(refreshing);
        view.setLoadingMore(loadingMore);
        this.useCase.execute(this);
    }

    public void destroy() {
        this.useCase.unsubscribe();
    }

    public void setView(BaseCallback view) {
        this.view = (NearbyFeedCallback) view;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // A ServerException shows its message and still counts as state 1. Any other throwable
        // gives state 2.
        if (e instanceof ServerException) {
            view.showMessage(e.getMessage());
            view.setState(1);
        } else {
            view.setState(2);
        }
        // Both outcomes end with the same three flag calls as showRecommend, so the view leaves
        // its loading state either way.
        view.setRefreshing(true);
        view.setLoadingMore(false);
        view.setEmptyView(false);
    }

    @Override
    public void onNext(Object obj) {
        showRecommend((PagingListResult<UserRecommendEntity>) obj);
    }

    public void showRecommend(PagingListResult<UserRecommendEntity> list) {
        super.onNext(list);
        // Trace refresh(true, false, true, false): it sets state 0, turns the empty view on, sets
        // refreshing to false and loadingMore to true. On success it skips onFeedDone, sets state
        // 1, delivers the list with its position, then sets refreshing to true, loadingMore to
        // false and the empty view off.
        if (firstPage) {
            view.onFeedDone();
        }
        view.setState(1);
        view.onUsersRecommended(list.getList(), list.getPos());
        view.setRefreshing(true);
        view.setLoadingMore(false);
        view.setEmptyView(false);
    }
}
