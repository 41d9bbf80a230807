/*
 * Hands a paged list of UserEntity items to a UserListCallback after execute subscribes this
 * object. Results go straight to onUserEntitiesLoaded without calling BaseSubscriber.onNext.
 * Completion and error both unsubscribe the use case. On error, a ServerException shows its
 * message with state 1, and any other error shows state 2.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.UserEntity;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.UserListCallback;
import fm.lvxing.model.exception.ServerException;

public class UserEntityListSubscriber extends BaseSubscriber {

  private UserListCallback view;
  private RequestBase useCase;

  public UserEntityListSubscriber(RequestBase useCase) {
    this.useCase = useCase;
  }

  @Override
  public void onNext(Object o) {
    handleUserEntities((PagingListResult<UserEntity>) o);
  }

  public void execute(){
    useCase.execute(this);
  }

  @Override
  public void onCompleted() {
    super.onCompleted();
    release();
  }

  @Override
  public void onError(Throwable e) {
    super.onError(e);
    // The use case is released before the view is updated, so it is unsubscribed regardless of
    // what the view calls do.
    release();
    if(e instanceof ServerException){
      view.showMessage(e.getMessage());
      view.showPage(1);
    } else {
      view.showPage(2);
    }
  }

  public void handleUserEntities(PagingListResult<UserEntity> users){
    view.onUserEntitiesLoaded(users);
  }

  public void attachView(BaseCallback v){
    view = (UserListCallback) v;
  }

  public void release(){
    useCase.unsubscribe();
  }

}
