/*
 * Runs a comment-deletion request through a use case. execute hands this subscriber to the use
 * case, and onNext passes each result through the base class to handleResult. onError and
 * onCompleted both call cancelRequest, so the use case is unsubscribed on either terminal event.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.DelCommentBean;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;

/*
 * 删除评论的订阅者
 */
public class DeleteCommentSubscriber extends BaseSubscriber<DelCommentBean>{
    private RequestBase useCase;

    public DeleteCommentSubscriber(RequestBase useCase) {
        this.useCase = useCase;
    }

    // 关联UI
    public void attachView(BaseCallback view) {
    }

    // 提交执行
    public void execute() {
        useCase.execute(this);
    }

    // 请求成功
    @Override
    public void onNext(DelCommentBean delCommentBean) {
        super.onNext(delCommentBean);
        handleResult(delCommentBean);
    }

    // 处理请求后返回的数据
    public void handleResult(DelCommentBean delCommentBean) {
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Unsubscribing here as well as in onCompleted releases the use case whichever terminal
        // event arrives.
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
