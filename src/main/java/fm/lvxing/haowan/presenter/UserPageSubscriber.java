/*
 * Shows a page of User items in a UserPageCallback. After execute subscribes this object, each
 * page is passed to BaseSubscriber, state 1 is shown, and then onUsersLoaded receives it. Every
 * error shows state 2. The use case is unsubscribed only through release.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.User;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.UserPageCallback;

public class UserPageSubscriber extends BaseSubscriber {

  private UserPageCallback view;
  private RequestBase useCase;

  public UserPageSubscriber(RequestBase useCase) {
    this.useCase = useCase;
  }

  @Override
  public void onNext(Object o) {
    handleUserPage((PagingListResult<User>) o);
  }

  public void execute(){
    useCase.execute(this);
  }

  public void attachView(BaseCallback v){
    view = (UserPageCallback) v;
  }

  public void release(){
    useCase.unsubscribe();
  }

  @Override
  public void onError(Throwable e) {
    super.onError(e);
    view.showPage(2);
  }

  public void handleUserPage(PagingListResult<User> pageData){
    super.onNext(pageData);
    view.showPage(1);
    view.onUsersLoaded(pageData);
  }

}
