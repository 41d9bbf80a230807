/*
 * Reports the outcome of a favorite request to a FavoriteCallback. execute subscribes this object,
 * and each emitted Id goes to BaseSubscriber and then onFavored. Every error calls onUnfavored,
 * showing the message first for a ServerException. Error and completion both unsubscribe the use
 * case through release.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.Id;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.FavoriteCallback;
import fm.lvxing.model.exception.ServerException;

public class IdSubscriberAlt extends BaseSubscriber {

  private FavoriteCallback view;
  private RequestBase useCase;

  public IdSubscriberAlt(RequestBase useCase) {
    this.useCase = useCase;
  }

  @Override
  public void onNext(Object o) {
    handleIdAlt((Id) o);
  }

  public void handleIdAlt(Id id){
    super.onNext(id);
    view.onFavored(id);
  }

  public void attachView(BaseCallback callback){
    view = (FavoriteCallback) callback;
  }

  public void execute(){
    useCase.execute(this);
  }

  @Override
  public void onError(Throwable e) {
    super.onError(e);
    if(e instanceof  ServerException){
      view.showMessage(e.getMessage());
    }
    view.onUnfavored();
    release();
  }

  @Override
  public void onCompleted() {
    super.onCompleted();
    release();
  }

  public void release(){
    useCase.unsubscribe();
  }

}
