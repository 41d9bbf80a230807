/*
 * Loads a single Haowan into a HaowanCallback. execute subscribes this object, and each item is
 * passed to BaseSubscriber, then the view switches to state 1 before onHaowanLoaded receives it. A
 * ServerException shows its message and state 1, while any other error shows state 2.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.Haowan;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.HaowanCallback;
import fm.lvxing.model.exception.ServerException;

public class HaowanSubscriber extends BaseSubscriber {

  private RequestBase useCase;
  private HaowanCallback view;

  public HaowanSubscriber(RequestBase useCase) {
    this.useCase = useCase;
  }

  @Override
  public void onNext(Object o) {
    handleHaowan((Haowan) o);
  }

  public void attachView(BaseCallback callback){
    view = (HaowanCallback) callback;
  }

  public void execute(){
    useCase.execute(this);
  }

  public void handleHaowan(Haowan haowan){
    super.onNext(haowan);
    view.showPage(1);
    view.onHaowanLoaded(haowan);
  }

  @Override
  public void onError(Throwable e) {
    super.onError(e);
    if(e instanceof ServerException){
      view.showMessage(e.getMessage());
      view.showPage(1);
    } else {
      view.showPage(2);
    }
  }

}
