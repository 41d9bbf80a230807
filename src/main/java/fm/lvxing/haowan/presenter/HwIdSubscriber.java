/*
 * Typed subscriber for HwId results that only starts and stops the use case; every other callback
 * comes from BaseSubscriber.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.HwId;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;

public class HwIdSubscriber extends BaseSubscriber<HwId>{

    private RequestBase useCase;

    public HwIdSubscriber(RequestBase useCase) {
        this.useCase=useCase;
    }

    public void subscribe() {
        useCase.execute(this);
    }

    public void cancel() {
        useCase.unsubscribe();
    }

}
