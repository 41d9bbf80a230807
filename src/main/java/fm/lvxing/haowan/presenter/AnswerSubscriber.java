/*
 * Passes the result of a request use case to an AnswerCallback view. execute subscribes this
 * object, and each emitted item is cast to AnswerId and handed to onAnswer after BaseSubscriber
 * sees it. An error or completion unsubscribes the use case. attachView must run before any event
 * arrives, because every handler calls the view.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.AnswerId;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.AnswerCallback;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.model.exception.ServerException;

public class AnswerSubscriber extends BaseSubscriber {

  private RequestBase useCase;
  private AnswerCallback view;



  public AnswerSubscriber(RequestBase useCase) {
    this.useCase = useCase;
  }


  @Override
  public void onNext(Object o) {
    AnswerId answerId = (AnswerId) o;
    handleAnswer(answerId);
  }

  public void attachView(BaseCallback v){
    view = (AnswerCallback) v;
  }

  public void execute(){
    useCase.execute(this);
  }

  public void handleAnswer(AnswerId answer){
    super.onNext(answer);
    view.onAnswer(answer);
  }

  @Override
  public void onError(Throwable e) {
    super.onError(e);
    // Only a ServerException shows its message, but every error still reaches onCancel and then
    // releases the use case.
    if(e instanceof ServerException){
      view.showMessage(e.getMessage());
    }
    view.onCancel();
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
