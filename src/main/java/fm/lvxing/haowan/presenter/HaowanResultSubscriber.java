/*
 * Passes a paged Haowan result to a HaowanPageCallback through onPageLoaded once execute has
 * subscribed this object. Completion and error both unsubscribe the use case and skip the
 * BaseSubscriber versions of those callbacks. On error, a ServerException shows its message with
 * state 1, and any other error shows state 2. attachView has to precede the first event.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.Haowan;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.HaowanPageCallback;
import fm.lvxing.model.exception.ServerException;

public class HaowanResultSubscriber extends BaseSubscriber {

  private RequestBase useCase;
  private HaowanPageCallback view;

  public HaowanResultSubscriber(RequestBase useCase) {
    this.useCase = useCase;
  }

  @Override
  public void onNext(Object o) {
    handleHaowanResult((PagingListResult<Haowan>) o);
  }

  public void execute(){
    useCase.execute(this);
  }

  public void attachView(BaseCallback v){
    this.view = (HaowanPageCallback) v;
  }

  public void release(){
    useCase.unsubscribe();
  }

  @Override
  public void onCompleted() {
    release();
  }

  @Override
  public void onError(Throwable e) {
    // Unsubscribing happens before the view is touched, so the use case is released even if a view
    // call throws.
    release();
    if(e instanceof ServerException){
      view.showMessage(e.getMessage());
      view.showPage(1);
    } else {
      view.showPage(2);
    }
  }

  public void handleHaowanResult(PagingListResult<Haowan> haowans){
    view.onPageLoaded(haowans);
  }



}
