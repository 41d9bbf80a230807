/*
 * Loads a page of users for a UserPageCallback. On success, the state is set to 1 and the page is
 * passed on; onNext does not call the base onNext. On error, the use case is unsubscribed first.
 * Then a ServerException shows its message, while any other error sets the state to 2, so only
 * non-server errors change the state.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.User;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.UserPageCallback;
import fm.lvxing.model.exception.ServerException;

/*
 * 请求用户列表的订阅者
 */
public class UserListSubscriber extends BaseSubscriber<PagingListResult<User>> {
    private UserPageCallback view;
    private RequestBase useCase;

    public UserListSubscriber(RequestBase useCase) {
        this.useCase = useCase;
    }

    // 提交执行
    public void execute() {
        useCase.execute(this);
    }

    // 请求成功
    @Override
    public void onNext(PagingListResult<User> resultEntity) {
        // super.onNext is skipped here, so the base class does not see each page; handleResult
        // alone processes it.
        handleResult(resultEntity);
    }

    // 请求失败
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Unsubscribing comes before any view call, so the use case is released even if the view
        // call throws.
        cancelRequest();
        if(e instanceof ServerException) {
            ServerException serverException = (ServerException) e;
            view.showMessage(serverException.getMessage());
        } else {
            // 网络错误
            view.setState(2);
        }
    }

    // 处理请求后返回的数据
    public void handleResult(PagingListResult<User> resultEntity) {
        view.setState(1);
        view.onUsersLoaded(resultEntity);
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
