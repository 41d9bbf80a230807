/*
 * Loads recommended users into a UserRecommendCallback in one of two modes. refresh runs a paged
 * load that drives state and loading flags like a feed. loadAll runs a plain load whose result
 * goes to onUsersLoaded, and whose errors end in onLoadDone. The refreshing field picks the mode
 * inside onNext and onError.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.UserRecommendEntity;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.UserRecommendCallback;
import fm.lvxing.model.exception.ServerException;

public class UserRecommendPresenter extends BaseSubscriber {
    private RequestBase useCase;
    private UserRecommendCallback view;
    /**
     * Set to true only by loadAll, and nothing here resets it, so once loadAll has run, every
     * later response takes the loadAll branch. The refreshing parameter of refresh sets only the
     * view flag, not this field.
     */
    private boolean refreshing;
    /**
     * The firstPage argument of the latest refresh, read when its response arrives to decide on
     * onLoadDone.
     */
    private boolean firstPage;

    public UserRecommendPresenter(RequestBase useCase) {
        this.useCase = useCase;
    }

    // view states: 0 on reset, 1 after a response or server error, 2 after any other error
    public void refresh(boolean resetState, boolean refreshing, boolean loadingMore,
                        boolean firstPage) {
        if (resetState) {
            view.setState(0);
        }
        this.firstPage = firstPage;
        // Pages after the first turn the empty view on before loading, and the response or error
        // turns it off.
        if (!firstPage) {
            view.setEmptyView(true);
        }
        view.setRefreshing(refreshing);
        view.setLoadingMore(loadingMore);
        this.useCase.execute(this);
    }

    public void loadAll() {
        this.useCase.execute(this);
        this.refreshing = true;
    }

    public void destroy() {
        this.useCase.unsubscribe();
    }

    public void setView(BaseCallback view) {
        this.view = (UserRecommendCallback) view;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // In loadAll mode an error only calls onLoadDone, with no message and no state change.
        if (refreshing) {
            view.onLoadDone();
        } else {
            // In paged mode a ServerException shows its message and gives state 1, while any other
            // error gives state 2. The flags are then reset as after a response.
            if (e instanceof ServerException) {
                view.showMessage(e.getMessage());
                view.setState(1);
            } else {
                view.setState(2);
            }
            view.setRefreshing(true);
            view.setLoadingMore(false);
            view.setEmptyView(false);
        }
    }

    @Override
    public void onNext(Object obj) {
        showRecommend((PagingListResult<UserRecommendEntity>) obj);
    }

    public void showRecommend(PagingListResult<UserRecommendEntity> list) {
        super.onNext(list);
        // In loadAll mode the list goes to the view without its position and without touching
        // state or flags.
        if (refreshing) {
            view.onUsersLoaded(list.getList());
        } else {
            // Example: refresh(false, true, false, true) followed by a response gives onLoadDone,
            // state 1, the list with its position, then refreshing true, loadingMore false and the
            // empty view off.
            if (firstPage) {
                view.onLoadDone();
            }
            view.setState(1);
            view.onUsersLoadedWithPosition(list.getList(), list.getPos());
            view.setRefreshing(true);
            view.setLoadingMore(false);
            view.setEmptyView(false);
        }
    }
}
