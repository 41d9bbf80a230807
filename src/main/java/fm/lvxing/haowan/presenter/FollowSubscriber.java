/*
 * Typed subscriber for FollowEntity results that only starts the use case with itself and
 * unsubscribes it on release; since no callbacks are overridden, any handling of results is left
 * to BaseSubscriber.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.FollowEntity;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;

public class FollowSubscriber extends BaseSubscriber<FollowEntity>{

  private RequestBase useCase;

  public FollowSubscriber(RequestBase useCase) {
    this.useCase = useCase;
  }

  public void execute(){
    useCase.execute(this);
  }

  public void release(){
    useCase.unsubscribe();

  }

}
