/*
 * Loads a page of interest groups into a GroupListCallback. subscribe executes the use case with
 * this object as subscriber. A result shows page 1 and hands the whole PagingListResult to the
 * view, while an error shows either a server message or page 2. Both onError and onCompleted end
 * by unsubscribing the use case through finish.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.InterestGroupBean;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.GroupListCallback;
import fm.lvxing.model.exception.ServerException;

public class InterestGroupListSubscriber extends BaseSubscriber {
    private GroupListCallback view;
    private RequestBase useCase;
    private boolean refresh;

    public InterestGroupListSubscriber(RequestBase useCase) {
        this.useCase = useCase;
    }

    public void attachView(BaseCallback view) {
        this.view = (GroupListCallback) view;
    }

    public void subscribe() {
        useCase.execute(this);
    }

    @Override
    public void onNext(Object o) {
        // Any object that is not a PagingListResult raises ClassCastException here, before the
        // view is touched.
        handleResult((PagingListResult<InterestGroupBean>) o);
    }

    public void handleResult(PagingListResult<InterestGroupBean> list) {
        super.onNext(list);
        view.showPage(1);
        view.onGroupsLoaded(list);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Server errors keep the current page. They only show their message and turn off the
        // refreshing indicator.
        if (e instanceof ServerException) {
            view.showMessage(e.getMessage());
            view.setRefreshing(false);
        } else {
            if(refresh) {
                view.setRefreshing(false);
            }else {
                view.showPage(2);
            }
        }
        finish();
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        finish();
    }

    public void finish() {
        useCase.unsubscribe();
    }
}
