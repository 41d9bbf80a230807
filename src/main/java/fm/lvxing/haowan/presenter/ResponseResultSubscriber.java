package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;

/**
 * Casts each item to ResponseResult and only forwards it to the base. There is no view, and
 * neither terminal event unsubscribes from the use case.
 */
public class ResponseResultSubscriber extends BaseSubscriber {

    private RequestBase useCase;

    @Override
    public void onNext(Object o) {
        deliver((ResponseResult) o);
    }

    public ResponseResultSubscriber(RequestBase useCase) {
        this.useCase = useCase;
    }

    public void start() {
        useCase.execute(this);
    }

    public void deliver(ResponseResult result) {
        super.onNext(result);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
