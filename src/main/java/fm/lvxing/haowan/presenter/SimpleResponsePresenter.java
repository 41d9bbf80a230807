/*
 * Starts a RequestBase request with itself as subscriber and forwards each ResponseResult to
 * BaseSubscriber's onNext. There is no view, and errors and completion are handled only by
 * BaseSubscriber.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;

public class SimpleResponsePresenter extends BaseSubscriber {
    private RequestBase useCase;

    @Override
    public void onNext(Object o) {
        showResponse((ResponseResult) o);
    }

    public SimpleResponsePresenter(RequestBase useCase) {
        this.useCase = useCase;
    }

    public void execute() {
        useCase.execute(this);
    }

    public void showResponse(ResponseResult result) {
        super.onNext(result);
    }
}
