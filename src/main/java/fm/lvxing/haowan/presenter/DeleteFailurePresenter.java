/*
 * Runs a RequestBase request and routes its outcome to a ShareCallback view. A ResponseResult
 * triggers onShareCancel, while an error passes a message string to onShare. No completion
 * handling or unsubscribe method is defined in this class.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.ShareCallback;
import fm.lvxing.model.exception.ServerException;

public class DeleteFailurePresenter extends BaseSubscriber {

    private RequestBase useCase;
    private ShareCallback view;

    @Override
    public void onNext(Object o) {
        // Items other than ResponseResult fail this cast with ClassCastException.
        showResponse((ResponseResult) o);
    }

    public void execute() {
        useCase.execute(this);
    }

    public DeleteFailurePresenter(RequestBase useCase) {
        this.useCase = useCase;
    }

    public void attachView(BaseCallback v) {
        view = (ShareCallback) v;
    }

    public void showResponse(ResponseResult result) {
        super.onNext(result);
        view.onShareCancel();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Server errors pass their own message; any other error passes a fixed fallback text.
        if (e instanceof ServerException) view.onShare(e.getMessage());
        else view.onShare("删除失败");
    }
}
