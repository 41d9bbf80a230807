/*
 * Holds the use case and starts it with this object as subscriber. No callbacks are overridden
 * here, so results, errors and completion go to the inherited BaseSubscriber methods, typed to
 * LikeBean.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.LikeBean;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;

public class LikeSubscriber extends BaseSubscriber<LikeBean> {
    private RequestBase useCase;

    public LikeSubscriber(RequestBase useCase) {
        this.useCase = useCase;
    }

    public void subscribe() {
        useCase.execute(this);
    }
}
