/*
 * Loads a page of users and passes it to a UserPageCallback, setting the view's state before
 * delivering the list. The caller's order is setView, then execute, then destroy to unsubscribe.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.User;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.UserPageCallback;

public class UserListPresenter extends BaseSubscriber {
    private RequestBase useCase;
    private UserPageCallback view;

    public UserListPresenter(RequestBase useCase) {
        this.useCase = useCase;
    }

    public void execute() {
        useCase.execute(this);
    }

    // view states: 1 after a response, 2 after an error
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        view.setState(2);
    }

    @Override
    public void onNext(Object obj) {
        // Unchecked cast to PagingListResult; a value of any other type throws ClassCastException
        // before showUsers runs.
        showUsers((PagingListResult<User>) obj);
    }

    public void showUsers(PagingListResult<User> list) {
        super.onNext(list);
        // State 1 is set before onUsersLoaded, so the view's state is already updated when the
        // list reaches it.
        view.setState(1);
        view.onUsersLoaded(list);
    }

    public void setView(BaseCallback view) {
        this.view = (UserPageCallback) view;
    }

    public void destroy() {
        useCase.unsubscribe();
    }
}
