/*
 * Loads an EditTopicBean through a RequestBase use case and passes it to an EditTopicCallback view
 * with onTopicLoaded. On error the view shows the server's message when the error is a
 * ServerException, then onTopicError runs and the use case is unsubscribed. Completion also
 * unsubscribes.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.EditTopicBean;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.EditTopicCallback;
import fm.lvxing.model.exception.ServerException;

public class EditTopicPresenter extends BaseSubscriber {

    private RequestBase useCase;
    private EditTopicCallback view;

    @Override
    public void onNext(Object o) {
        showTopic((EditTopicBean) o);
    }

    public EditTopicPresenter(RequestBase useCase) {
        this.useCase = useCase;
    }

    public void attachView(BaseCallback v) {
        view = (EditTopicCallback) v;
    }

    public void execute() {
        useCase.execute(this);
    }

    public void showTopic(EditTopicBean topic) {
        super.onNext(topic);
        view.onTopicLoaded(topic);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (e instanceof ServerException) view.showMessage(e.getMessage());
        // onTopicError is called for every error, server or not, after any message has been shown.
        view.onTopicError();
        unsubscribeUseCase();
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        unsubscribeUseCase();
    }

    public void unsubscribeUseCase() {
        useCase.unsubscribe();
    }
}
