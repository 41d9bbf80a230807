/*
 * Loads a sticker result and shows it through a StickerCallback, switching the view's page
 * according to the outcome. On success, handleResult delivers the stickers and then shows page 1;
 * on error, the view is switched to page 2. No callback here unsubscribes, so the use case is
 * released only when cancelRequest is called.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.StickerResult;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.StickerCallback;

public class StickerSubscriber extends BaseSubscriber<StickerResult> {
    private RequestBase useCase;

    private StickerCallback view;

    public StickerSubscriber(RequestBase useCase) {
        this.useCase = useCase;
    }

    // 提交执行
    public void execute() {
        useCase.execute(this);
    }

    // 请求成功
    @Override
    public void onNext(StickerResult stickerResult) {
        super.onNext(stickerResult);
        handleResult(stickerResult);
    }

    // 请求失败
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        view.showPage(2);
    }

    // 处理请求后返回的数据
    public void handleResult(StickerResult stickerResult) {
        // The stickers are delivered before showPage(1), so the page switches only after the view
        // holds the data.
        view.onStickersLoaded(stickerResult);
        view.showPage(1);
    }

    // 取消请求
    public void cancelRequest() {
        useCase.unsubscribe();
    }

    // 关联UI
    public void attachView(BaseCallback callback) {
        // The cast throws ClassCastException unless the callback also implements StickerCallback.
        this.view = (StickerCallback) callback;
    }
}
