/*
 * Loads a page of tips and hands the whole paging result to a TipListCallback. execute starts the
 * use case, and onNext goes straight to handleResult without calling the base onNext. Completion
 * and error both unsubscribe the use case. An error is only logged and never reaches the view.
 */
package fm.lvxing.haowan.presenter;

import android.util.Log;

import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.TipEntity;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.TipListCallback;

public class TipListSubscriber extends BaseSubscriber<PagingListResult<TipEntity>> {

    private RequestBase useCase;
    private TipListCallback view;

    public TipListSubscriber(RequestBase useCase) {
        this.useCase = useCase;
    }

    // 提交执行
    public void execute() {
        useCase.execute(this);
    }

    // 请求成功
    @Override
    public void onNext(PagingListResult<TipEntity> tipEntityCol) {
        // Unlike onError and onCompleted here, this override does not call super, so the base
        // class's onNext handling is skipped for each page.
        handleResult(tipEntityCol);
    }

    // 请求结束
    @Override
    public void onCompleted() {
        super.onCompleted();
        cancelRequest();
    }

    // 请求失败
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        cancelRequest();
        // String.valueOf turns a null message into the text "null", because Android's Log rejects
        // a null message argument.
        Log.e("TipListSubscriber", String.valueOf(e.getMessage()));
    }

    // 处理请求后返回的数据
    public void handleResult(PagingListResult<TipEntity> tipEntityCol) {
        view.onTipsLoaded(tipEntityCol);
    }

    // 关联UI
    public void attachView(BaseCallback callback) {
        this.view = (TipListCallback) callback;
    }

    // 取消请求
    public void cancelRequest() {
        useCase.unsubscribe();
    }
}
