/*
 * Posts a new comment through a use case and reports the outcome to a CommentCallback. Callers
 * attach the view and then call execute. A returned CommentId goes through handleResult to the
 * view. On error, a ServerException's message is shown first, and then failure is signalled. Both
 * error and completion call cancelRequest, so the use case is unsubscribed however the request
 * ends.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.CommentId;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.CommentCallback;
import fm.lvxing.model.exception.ServerException;

/*
 * 发表新评论的订阅者
 */
public class CommentPostSubscriber extends BaseSubscriber<CommentId> {
    private CommentCallback view;
    private RequestBase useCase;

    public CommentPostSubscriber(RequestBase useCase) {
        this.useCase = useCase;
    }

    // 关联UI
    public void attachView(BaseCallback callback) {
        // The cast throws ClassCastException unless the callback also implements CommentCallback.
        this.view = (CommentCallback) callback;
    }

    // 提交执行
    public void execute() { useCase.execute(this); }

    // 请求成功
    @Override
    public void onNext(CommentId commentId) {
        super.onNext(commentId);
        handleResult(commentId);
    }

    // 处理请求后返回的数据
    public void handleResult(CommentId commentId) {
        view.onCommentDeleted(commentId);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if(e instanceof ServerException) {
            ServerException serverException = (ServerException) e;
            view.showMessage(serverException.getMessage());
        }
        // onCommentFailed runs for every error type, after any server message has been shown.
        view.onCommentFailed();
        cancelRequest();
    }

    // 请求结束
    @Override
    public void onCompleted() {
        super.onCompleted();
        cancelRequest();
    }

    // 取消请求
    public void cancelRequest() {
        useCase.unsubscribe();
    }
}
