/*
 * Sends a talk post through a use case and reports to a TalkCallback. After attachView and
 * execute, the talk id from a successful result goes to onCountChanged, and an error reports a
 * fixed text through onTalkSent. No event unsubscribes automatically; cancelRequest does so only
 * when called.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.TalkPostResult;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.TalkCallback;

public class TalkPostSubscriber extends BaseSubscriber<TalkPostResult> {
    private RequestBase useCase;
    private TalkCallback view;

    public TalkPostSubscriber(RequestBase useCase) {
        this.useCase = useCase;
    }

    // 提交执行
    public void execute() {
        useCase.execute(this);
    }

    // 请求成功
    @Override
    public void onNext(TalkPostResult taklPostResult) {
        super.onNext(taklPostResult);
        handleResult(taklPostResult);
    }

    // 请求失败
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        view.onTalkSent("貌似断网了");
    }

    // 处理请求后返回的数据
    public void handleResult(TalkPostResult taklPostResult) {
        // Only the talk id is read from the result; the rest of TalkPostResult is ignored here.
        view.onCountChanged(taklPostResult.getTalkId());
    }

    // 关联UI
    public void attachView(BaseCallback callback) {
        // The cast throws ClassCastException unless the callback also implements TalkCallback.
        this.view = (TalkCallback) callback;
    }

    // 取消请求
    public void cancelRequest() {
        useCase.unsubscribe();
    }
}
