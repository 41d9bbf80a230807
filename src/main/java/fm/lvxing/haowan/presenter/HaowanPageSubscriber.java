/*
 * Delivers one page of Haowan items to a HaowanListCallback. executeLoadMore subscribes this
 * object to the use case and records whether the request is a load-more. Each page goes with its
 * position and that flag to onHaowansLoaded. A non-empty page then shows state 1, while an empty
 * page triggers onListEmpty only for a load-more. Errors reach only BaseSubscriber.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.Haowan;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.HaowanListCallback;

public class HaowanPageSubscriber extends BaseSubscriber {

  private RequestBase useCase;
  private HaowanListCallback view;
  private boolean loadMore;

  public HaowanPageSubscriber(RequestBase useCase) {
    this.useCase = useCase;
  }

  @Override
  public void onNext(Object o) {
    handleHaowanPage((PagingListResult<Haowan>) o);
  }

  public void executeLoadMore(boolean loadMore){
    useCase.execute(this);
    this.loadMore = loadMore;
  }

  public void attachView(BaseCallback callback){
    view = (HaowanListCallback) callback;
  }

  @Override
  public void onError(Throwable e) {
    super.onError(e);
  }

  public void handleHaowanPage(PagingListResult<Haowan> pageData){
    super.onNext(pageData);
    view.onHaowansLoaded(pageData.getList(), pageData.getPos(), loadMore);
    // An empty first load, with loadMore false, changes neither the page state nor calls
    // onListEmpty.
    if(pageData.getList().size() > 0){
      view.showPage(1);
    } else{
      if(loadMore){
        view.onListEmpty();
      }
    }
  }

  public void release(){
    useCase.unsubscribe();
  }

}
