/*
 * Requests an upload token and passes it to an UploadCallback, together with a UiAction supplied
 * by the caller. startUpload stores the action before running the use case, so handleResult later
 * delivers both the token and the action to onTokenReceived. On error, a ServerException's message
 * is shown, and then onUploadStart is called for any error type. No event unsubscribes
 * automatically.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.TokenUploadEntity;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.UploadCallback;
import fm.lvxing.model.exception.ServerException;

public class TokenUploadSubscriber extends BaseSubscriber<TokenUploadEntity> {
    private UploadCallback view;
    /**
     * This action is kept from startUpload until the token arrives; a second startUpload before
     * then replaces it, so the first token would be paired with the second action.
     */
    private UiAction uploadCallback;
    private RequestBase useCase;

    public TokenUploadSubscriber(RequestBase useCase) {
        this.useCase = useCase;
    }

    // 关联UI
    public void attachView(BaseCallback callback) {
        // The cast throws ClassCastException unless the callback also implements UploadCallback.
        this.view = (UploadCallback) callback;
    }

    public void startUpload (UiAction uploadCallback) {
        this.uploadCallback = uploadCallback;
        useCase.execute(this);
    }

    // 请求成功
    @Override
    public void onNext(TokenUploadEntity tokenUploadEntity) {
        super.onNext(tokenUploadEntity);
        handleResult(tokenUploadEntity);
    }

    // 处理请求后返回的数据
    public void handleResult(TokenUploadEntity tokenUploadEntity) {
        view.onTokenReceived(tokenUploadEntity, uploadCallback);
    }

    // 请求失败
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if(e instanceof ServerException) {
            ServerException serverException = (ServerException) e;
            view.showMessage(serverException.getMessage());
        }
        // onUploadStart runs for every error type, after any server message has been shown.
        view.onUploadStart();
    }

    // 取消请求
    public void cancelRequest() {
        useCase.unsubscribe();
    }
}
