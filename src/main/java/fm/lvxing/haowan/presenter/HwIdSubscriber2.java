/*
 * Starts and cancels a use case for an HwId result. execute passes this subscriber to the use
 * case, cancelRequest unsubscribes it, and every event is handled by BaseSubscriber's own methods.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.HwId;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;

public class HwIdSubscriber2 extends BaseSubscriber<HwId>{
    private RequestBase useCase;

    public HwIdSubscriber2(RequestBase useCase) {
        this.useCase = useCase;
    }
    // 提交执行
    public void execute() {
        useCase.execute(this);
    }

    public void cancelRequest() {
        useCase.unsubscribe();
    }
}
