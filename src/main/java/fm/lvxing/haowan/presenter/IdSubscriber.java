/*
 * Reports the outcome of a like request to a LikeCallback. execute subscribes this object, and
 * each emitted Id goes to BaseSubscriber and then onLiked. On error, the view gets onUnliked,
 * preceded by the message for a ServerException. Both error and completion unsubscribe the use
 * case through release.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.Id;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.LikeCallback;
import fm.lvxing.model.exception.ServerException;

public class IdSubscriber extends BaseSubscriber {

  private LikeCallback view;
  private RequestBase useCase;

  public IdSubscriber(RequestBase useCase) {
    this.useCase = useCase;
  }

  @Override
  public void onNext(Object o) {
    handleId((Id) o);
  }

  public void handleId(Id id){
    super.onNext(id);
    view.onLiked(id);
  }

  public void attachView(BaseCallback callback){
    view = (LikeCallback) callback;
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
    view.onUnliked();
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
