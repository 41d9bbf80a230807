/*
 * Loads a page of comments and feeds it to a CommentListCallback. After attachView and execute,
 * each paging result passes through handleResult. If the list is present, the view receives the
 * total, the list and the position. If the list is null, the view shows a fixed message and is
 * told the list is empty. On error, any server message is shown and the list is likewise marked
 * empty. Error and completion both unsubscribe the use case.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.HaowanComment;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.CommentListCallback;
import fm.lvxing.model.exception.ServerException;

import java.util.List;

/*
 * 请求点评列表的订阅者
 */
public class HaowanCommentListSubscriber extends BaseSubscriber<PagingListResult<HaowanComment>> {
    private RequestBase useCase;
    private CommentListCallback view;

    public HaowanCommentListSubscriber(RequestBase useCase) {
        this.useCase = useCase;
    }

    // 关联UI
    public void attachView(BaseCallback callback) {
        // The cast throws ClassCastException unless the callback also implements
        // CommentListCallback.
        this.view = (CommentListCallback) callback;
    }

    // 提交执行
    public void execute() {
        useCase.execute(this);
    }

    // 请求成功
    @Override
    public void onNext(PagingListResult<HaowanComment> result) {
        super.onNext(result);
        handleResult(result);
    }

    // 处理请求后返回的数据
    public void handleResult(PagingListResult<HaowanComment> result) {
        List<HaowanComment> comments = result.getComments();
        // Only a null list takes the empty branch; an empty but non-null list still goes to
        // onCommentsLoaded along with its total and position.
        if (comments != null) {
            view.onCommentsLoaded(result.getTotal(),comments, result.getPos());
        } else {
            view.showMessage("没有相关评论");
            view.onCommentsEmpty();
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if(e instanceof ServerException) {
            ServerException serverException = (ServerException) e;
            view.showMessage(serverException.getMessage());
        }
        // This runs for every error type, so the view is told the list is empty even when no
        // message is shown.
        view.onCommentsEmpty();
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
