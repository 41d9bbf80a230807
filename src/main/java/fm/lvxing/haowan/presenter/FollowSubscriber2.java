/*
 * Couples a RequestBase use case to a subscriber of FollowEntity values. execute() starts the use
 * case with this object as the receiver, and cancel() unsubscribes it; all stream callbacks keep
 * the superclass behaviour.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.FollowEntity;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;

public class FollowSubscriber2 extends BaseSubscriber<FollowEntity> {

    private RequestBase useCase;

    public FollowSubscriber2(RequestBase requestBase) {
        useCase = requestBase;
    }

    public void execute() {
        useCase.execute(this);
    }


    public void cancel() {
        useCase.unsubscribe();
    }
}
