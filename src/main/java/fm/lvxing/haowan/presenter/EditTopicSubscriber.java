/*
 * Loads a topic for editing and hands it to a TopicEditCallback. execute subscribes this object,
 * and onNext casts each item to EditTopicBean for onTopicLoaded. Error and completion both
 * unsubscribe the use case. The view comes from attachView, which has to run before results
 * arrive.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.EditTopicBean;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.TopicEditCallback;
import fm.lvxing.model.exception.ServerException;

public class EditTopicSubscriber extends BaseSubscriber {

  private RequestBase useCase;
  private TopicEditCallback view;

  public EditTopicSubscriber(RequestBase useCase) {
    this.useCase = useCase;
  }

  @Override
  public void onNext(Object o) {
    handleEditTopic((EditTopicBean) o);
  }

  public void attachView(BaseCallback callback){
    view = (TopicEditCallback) callback;
  }

  public void execute(){
    useCase.execute(this);
  }

  public void handleEditTopic(EditTopicBean bean){
    super.onNext(bean);
    view.onTopicLoaded(bean);
  }

  @Override
  public void onError(Throwable e) {
    super.onError(e);
    // The message is shown only for server errors, while onTopicEditFinish runs for every error so
    // the view always leaves its editing state.
    if(e instanceof  ServerException){
      view.showMessage(e.getMessage());
    }
    view.onTopicEditFinish();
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
