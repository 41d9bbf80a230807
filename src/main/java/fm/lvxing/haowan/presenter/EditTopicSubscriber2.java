/*
 * Saves a topic through a use case and reports the outcome to a TopicSaveCallback. After setView,
 * start gives this subscriber to useCase.execute. Each item is cast to EditTopicBean, and deliver
 * sends it to the base handler and then to view.onTopicSaved. Completion ends the subscription
 * through finish.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.EditTopicBean;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.TopicSaveCallback;
import fm.lvxing.model.exception.ServerException;

public class EditTopicSubscriber2 extends BaseSubscriber {

    private TopicSaveCallback view;
    private RequestBase useCase;

    @Override
    public void onNext(Object o) {
        deliver((EditTopicBean) o);
    }

    public EditTopicSubscriber2(RequestBase useCase) {
        this.useCase = useCase;
    }

    public void setView(BaseCallback callback) {
        this.view = (TopicSaveCallback) callback;
    }

    public void start() {
        useCase.execute(this);
    }

    public void deliver(EditTopicBean bean) {
        super.onNext(bean);
        view.onTopicSaved(bean);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Any error calls onTopicSaveFailed and then unsubscribes; a ServerException also shows
        // its message first.
        if (e instanceof ServerException) {
            view.showMessage(e.getMessage());
        }
        view.onTopicSaveFailed();
        finish();
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        finish();
    }

    public void finish() {
        useCase.unsubscribe();
    }
}
