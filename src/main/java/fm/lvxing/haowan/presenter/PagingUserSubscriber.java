/*
 * Loads a page of users for a UserPageCallback view. A result sets state 1 and then goes to
 * onUsersLoaded, and an error sets state 2. Nothing here calls cancel, so unsubscribing is left to
 * whoever holds the subscriber.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.User;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.UserPageCallback;

public class PagingUserSubscriber extends BaseSubscriber {

    private RequestBase useCase;
    private UserPageCallback view;

    public PagingUserSubscriber(RequestBase useCase) {
        this.useCase = useCase;
    }

    public void subscribe() {
        useCase.execute(this);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        view.setState(2);
    }

    public void showUsers(PagingListResult<User> result) {
        super.onNext(result);
        view.setState(1);
        view.onUsersLoaded(result);
    }

    @Override
    public void onNext(Object o) {
        // Any value that is not a PagingListResult makes this cast throw ClassCastException.
        showUsers((PagingListResult<User>) o);
    }

    public void setView(BaseCallback view) {
        this.view = (UserPageCallback) view;
    }

    public void cancel() {
        useCase.unsubscribe();
    }
}
