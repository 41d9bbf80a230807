/*
 * Runs one Haowan feed request and reflects its outcome on a HaowanFeedCallback. load sets the
 * view's flags, records the refresh mode and executes the use case with this object as subscriber.
 * onNext passes each page to handleResult, and onError maps the failure to a view state.
 * attachView must come before load, because every path dereferences view.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.Haowan;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.HaowanFeedCallback;
import fm.lvxing.model.exception.ServerException;

public class HaowanListSubscriber2 extends BaseSubscriber{
    private HaowanFeedCallback view;
    private RequestBase useCase;
    private boolean refresh;

    public HaowanListSubscriber2(RequestBase useCase) {
        this.useCase = useCase;
    }

    /**
     * With progress false the state is left as it is. With refresh true the empty view flag is not
     * touched here.
     */
    public  void load(boolean progress, boolean scroll, boolean forward, boolean refresh){
        if(progress)
            view.setState(0);
        if(!refresh)
            view.setEmptyView(true);
        // Must be stored before execute, because handleResult reads it to choose the refresh
        // path.
        this.refresh = refresh;
        view.setRefreshing(scroll);
        view.setLoadingMore(forward);
        useCase.execute(this);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (e instanceof ServerException) {
            ServerException exception = (ServerException) e;
            // Only this exact server message sets state 4. Any other ServerException leaves the
            // state unchanged, and errors that are not server errors set state 2.
            if (exception.getMessage().equals("你还没有登录！")) {
                view.setState(4);
            }
        } else {
            view.setState(2);
        }

        view.setRefreshing(true);
        view.setLoadingMore(false);
        view.setEmptyView(false);
    }

    @Override
    public void onNext(Object o) {
        // The element type is erased, so this cast checks only for PagingListResult. Any other
        // object raises ClassCastException here.
        handleResult((PagingListResult<Haowan>) o);
    }

    public void handleResult(PagingListResult<Haowan> result) {
        super.onNext(result);
        if(refresh){
            view.onRefreshDone();
            // A refresh that returns no items ends at onRefreshEmpty. The flags set by load are then
            // left unchanged.
            if(result.getList().size() == 0){
                view.onRefreshEmpty();
                return;
            }
        }
        view.onFeedLoaded(result.getList(), refresh, result.getPos());
        view.setState(1);
        view.setRefreshing(true);
        view.setLoadingMore(false);
        view.setEmptyView(false);
    }

    public void attachView(BaseCallback view) {
        this.view = (HaowanFeedCallback) view;
    }
}
