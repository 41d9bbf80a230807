/*
 * Loads one tip and shows it through a TipCallback. On success, the view switches to page 1 and
 * then receives the tip. On error, a ServerException's message is shown, while any other error
 * switches the view to page 2. Both error and completion unsubscribe the use case, so it is
 * released however the request ends.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.TipEntity;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.TipCallback;
import fm.lvxing.model.exception.ServerException;

public class TipSubscriber extends BaseSubscriber<TipEntity>{

    private RequestBase useCase;
    private TipCallback view;

    public TipSubscriber(RequestBase useCase) {
        this.useCase = useCase;
    }

    // 关联UI
    public void attachView(BaseCallback callback) {
        this.view = (TipCallback) callback;
    }

    // 提交执行
    public void execute() {
        useCase.execute(this);
    }

    // 请求成功
    @Override
    public void onNext(TipEntity tipEntity) {
        super.onNext(tipEntity);
        handleResult(tipEntity);
    }

    // 处理请求后返回的数据
    public void handleResult(TipEntity tipEntity) {
        // showPage(1) runs before onTipLoaded, so the tip is delivered to a view that is already
        // on page 1.
        view.showPage(1);
        view.onTipLoaded(tipEntity);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if(e instanceof ServerException) {
            ServerException serverException = (ServerException) e;
            view.showMessage(serverException.getMessage());
        } else {
            // 网络错误
            view.showPage(2);
        }
        // This runs after either error branch, so the use case is released whether or not the
        // error came from the server.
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
