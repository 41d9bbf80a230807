/*
 * Loads a page of Haowan items through the use case and hands it to a HaowanPageView. A page goes
 * to onPageLoaded, and any error switches the view to its empty view. setView must be called
 * before execute, because both callbacks use the view without a null check.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.Haowan;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.HaowanPageView;

public class HaowanFeedPresenter extends BaseSubscriber {
    private RequestBase useCase;
    private HaowanPageView view;

    public HaowanFeedPresenter(RequestBase useCase) {
        this.useCase = useCase;
    }

    public void execute() {
        useCase.execute(this);
    }

    @Override
    public void onNext(Object obj) {
        // Unchecked cast: the use case must emit a PagingListResult, since any other type throws
        // ClassCastException here.
        showHaowanFeed((PagingListResult<Haowan>) obj);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        view.showEmptyView();
    }

    public void showHaowanFeed(PagingListResult<Haowan> haowanList) {
        super.onNext(haowanList);
        view.onPageLoaded(haowanList);
    }

    public void setView(BaseCallback view) {
        this.view = (HaowanPageView) view;
    }

    public void destroy() {
        useCase.unsubscribe();
    }
}
