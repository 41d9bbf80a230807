/*
 * Feeds explore tags to an ExploreTagCallback. execute subscribes this object, and each
 * PagingListResult goes to BaseSubscriber, after which its getTags list is passed to onTagsLoaded.
 * Errors go only to BaseSubscriber, so the view hears nothing on failure. The use case is
 * unsubscribed only when release is called.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.ExploreTagEntity;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.ExploreTagCallback;

public class TagListSubscriber extends BaseSubscriber {

  private ExploreTagCallback view;
  private RequestBase useCase;

  public TagListSubscriber(RequestBase useCase) {
    this.useCase = useCase;
  }

  @Override
  public void onNext(Object o) {
    handleTags((PagingListResult<ExploreTagEntity>) o);
  }

  public void attachView(BaseCallback callback){
    view = (ExploreTagCallback) callback;
  }

  public void execute(){
    useCase.execute(this);
  }

  public void handleTags(PagingListResult<ExploreTagEntity> tags){
    super.onNext(tags);
    view.onTagsLoaded(tags.getTags());
  }

  @Override
  public void onError(Throwable e) {
    super.onError(e);
  }

  public void release(){
    useCase.unsubscribe();
  }

}
