/*
 * Reloads a page of users and shows it through a UserPageCallback, setting the view's state along
 * the way. On success, the state is set to 1 and then the page is delivered. On any error, the
 * state is set to 2 and no message is shown. cancelRequest unsubscribes when called, but neither
 * error nor completion does so.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.User;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.UserPageCallback;

public class UserListReloadSubscriber extends BaseSubscriber<PagingListResult<User>> {
    private RequestBase useCase;

    private UserPageCallback view;

    public UserListReloadSubscriber(RequestBase useCase) {
        this.useCase = useCase;
    }

    // 提交执行
    public void execute() {
        useCase.execute(this);
    }

    // 请求成功
    @Override
    public void onNext(PagingListResult<User> fansEntityPageCol) {
        super.onNext(fansEntityPageCol);
        handleResult(fansEntityPageCol);
    }

    // 请求失败
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Every error type takes this single path; a server message is never shown by this
        // subscriber.
        view.setState(2);
    }

    // 处理请求后返回的数据
    public void handleResult(PagingListResult<User> fansEntityPageCol) {
        // The state is set before the users are delivered, so the view switches state before it
        // receives the page.
        view.setState(1);
        view.onUsersLoaded(fansEntityPageCol);
    }

    // 取消请求
    public void cancelRequest() {
        useCase.unsubscribe();
    }

    // 关联UI
    public void attachView(BaseCallback callback) {
        this.view = (UserPageCallback) callback;
    }
}
