/*
 * Drives a paged Haowan list view through refresh and load-more states. executeRefresh optionally
 * resets the view to page state 0, sets both loading flags as given, and subscribes this object to
 * the use case. Each emitted PagingListResult goes to onPageLoaded, after which the view shows
 * state 1 with refreshing off and loading-more on. Errors pick state 1 for a ServerException and 2
 * for anything else, and clear both flags; nothing here unsubscribes except release.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.Haowan;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.HaowanPagedCallback;
import fm.lvxing.model.exception.ServerException;

public class HaowanListSubscriber extends BaseSubscriber {

  private RequestBase useCase;
  private HaowanPagedCallback view;

  public HaowanListSubscriber(RequestBase useCase) {
    this.useCase = useCase;
  }

  @Override
  public void onNext(Object o) {
    handleHaowanList((PagingListResult<Haowan>) o);
  }

  @Override
  public void onError(Throwable e) {
    super.onError(e);
    if(e instanceof ServerException){
      view.showPage(1);
    } else {
      view.showPage(2);
    }
    view.setLoadingMore(false);
    view.setRefreshing(false);
  }

  public void executeRefresh(boolean reset, boolean loadingMore, boolean refreshing){
    if(reset)
      view.showPage(0);
    view.setLoadingMore(loadingMore);
    view.setRefreshing(refreshing);
    useCase.execute(this);
  }

  public void handleHaowanList(PagingListResult<Haowan> pageData){
    view.onPageLoaded(pageData);
    view.showPage(1);
    view.setRefreshing(false);
    view.setLoadingMore(true);
  }

  public void attachView(BaseCallback callback){
    view = (HaowanPagedCallback) callback;
  }

  public void release(){
    useCase.unsubscribe();
  }

}
