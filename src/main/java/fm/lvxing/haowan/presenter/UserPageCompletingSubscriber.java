/*
 * Shows a page of User items in a UserPageCallback. execute subscribes this object, and each page
 * goes to BaseSubscriber, sets state 1, and then reaches onUsersLoaded. Any error, server or not,
 * sets state 2. The onCompleted override only defers to BaseSubscriber, so unsubscribing is left
 * to an explicit release call.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.User;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.UserPageCallback;

public class UserPageCompletingSubscriber extends BaseSubscriber {

  private UserPageCallback view;
  private RequestBase useCase;

  public UserPageCompletingSubscriber(RequestBase useCase) {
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

  @Override
  public void onCompleted() {
    super.onCompleted();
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

  public void release(){
    useCase.unsubscribe();
  }
}
