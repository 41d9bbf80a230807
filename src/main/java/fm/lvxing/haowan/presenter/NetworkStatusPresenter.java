/*
 * Sends a request via a RequestBase use case and reports to a TalkCallback view. A ResponseResult
 * sets the view's refreshing flag, and any error calls onTalkSent with a fixed text.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.TalkCallback;

public class NetworkStatusPresenter extends BaseSubscriber {

    private RequestBase useCase;

    private TalkCallback view;

    @Override
    public void onNext(Object o) {
        showResult((ResponseResult) o);
    }

    public void execute() {
        useCase.execute(this);
    }

    public NetworkStatusPresenter(RequestBase useCase) {
        this.useCase = useCase;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // The same fixed text is sent for every error type.
        view.onTalkSent("貌似断网了");
    }

    public void showResult(ResponseResult result) {
        super.onNext(result);
        // Refreshing is true only when getRet() returns 0; for example, ret 1 gives false.
        view.setRefreshing(result.getRet() == 0);
    }

    public void attachView(BaseCallback v) {
        view = (TalkCallback) v;
    }

    public void unsubscribeUseCase() {
        useCase.unsubscribe();
    }
}
