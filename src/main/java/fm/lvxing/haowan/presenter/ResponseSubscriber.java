/*
 * Starts a RequestBase use case that yields ResponseResult values and handles them through the
 * superclass alone. Its onNext and onError overrides add nothing beyond the superclass calls, and
 * it has no method that unsubscribes the use case.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;

public class ResponseSubscriber extends BaseSubscriber<ResponseResult> {

    private RequestBase useCase;

    public ResponseSubscriber(RequestBase requestBase) {
        useCase = requestBase;
    }

    public void execute() {
        useCase.execute(this);
    }

    @Override
    public void onNext(ResponseResult responseResult) {
        super.onNext(responseResult);

    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);


    }



}
