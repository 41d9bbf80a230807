/*
 * Holds a RequestBase use case that delivers LikeBean values. execute() starts it with this
 * subscriber as the receiver, and every callback keeps the superclass behaviour.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.LikeBean;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;

public class LikeSubscriber2 extends BaseSubscriber<LikeBean> {

    private RequestBase useCase;

    public LikeSubscriber2(RequestBase requestBase) {
        useCase = requestBase;
    }

    public void execute() {
        useCase.execute(this);
    }


}
