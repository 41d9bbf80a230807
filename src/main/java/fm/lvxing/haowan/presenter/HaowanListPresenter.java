/*
 * Subscribes itself to a use case that yields a paging list of Haowan items. Success ends in
 * onHaowanListLoaded, and failure ends in showEmptyView. destroy unsubscribes the use case;
 * nothing else here releases it.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.Haowan;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.HaowanRefreshCallback;

/**
 * Feeds one page of Haowan results to a HaowanRefreshCallback through onHaowanListLoaded. setView must
 * come before execute; callbacks use the view unchecked.
 */
public class HaowanListPresenter extends BaseSubscriber {
    private RequestBase useCase;
    private HaowanRefreshCallback view;

    public HaowanListPresenter(RequestBase useCase) {
        this.useCase = useCase;
    }

    public void execute() {
        useCase.execute(this);
    }

    @Override
    public void onNext(Object obj) {
        // Unchecked cast: a value of any other type than PagingListResult throws
        // ClassCastException before the view is touched.
        showHaowanList((PagingListResult<Haowan>) obj);
    }

    @Override
    public void onError(Throwable e) {
        // The base handler runs first, then the view shows its empty state. No error message is
        // passed to the view.
        super.onError(e);
        view.showEmptyView();
    }

    public void showHaowanList(PagingListResult<Haowan> haowanList) {
        // The base subscriber sees each page before the view does.
        super.onNext(haowanList);
        view.onHaowanListLoaded(haowanList);
    }

    public void setView(BaseCallback view) {
        this.view = (HaowanRefreshCallback) view;
    }

    public void destroy() {
        useCase.unsubscribe();
    }
}
