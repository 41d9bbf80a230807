/*
 * Bridges a RequestBase request to a PlayerCallback view. attachView must set the view before
 * execute, because both the result and error paths dereference it. The view receives no data from
 * the outcome; the ResponseResult itself goes only to BaseSubscriber's onNext.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.PlayerCallback;

/**
 * Each result calls onRequestDone() and each error calls onRequestFailed(); completion is left to
 * BaseSubscriber.
 */
public class ResponseResultPresenter extends BaseSubscriber {

    private RequestBase useCase;
    private PlayerCallback view;

    @Override
    public void onNext(Object o) {
        // The cast throws ClassCastException if the use case emits anything but a ResponseResult.
        showResponse((ResponseResult) o);
    }

    public ResponseResultPresenter(RequestBase useCase) {
        this.useCase = useCase;
    }

    public void execute() {
        useCase.execute(this);
    }

    public void attachView(BaseCallback v) {
        view = (PlayerCallback) v;
    }

    public void showResponse(ResponseResult result) {
        super.onNext(result);
        view.onRequestDone();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        view.onRequestFailed();
    }

}
