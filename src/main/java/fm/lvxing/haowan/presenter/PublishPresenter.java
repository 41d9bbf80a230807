/*
 * Submits a publish request through the use case and reports back. A PublishEntity goes to the
 * view's onPublished, and any error ends in onPublishFailed. Nothing in the result path calls
 * stopLoading; the method is public so callers can unsubscribe the use case.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.PublishEntity;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.PublishCallback;
import fm.lvxing.model.exception.ValidationException;

public class PublishPresenter extends BaseSubscriber {

    private RequestBase useCase;
    private PublishCallback view;

    @Override
    public void onNext(Object object) {
        // The cast expects a PublishEntity; any other emitted type throws ClassCastException
        // before the view is reached.
        onPublished((PublishEntity) object);
    }

    public PublishPresenter(RequestBase useCase) {
        this.useCase = useCase;
    }

    public void load() {
        useCase.execute(this);
    }

    /**
     * A view that is not a PublishCallback fails here with ClassCastException.
     */
    public void attachView(BaseCallback view) {
        this.view = (PublishCallback) view;
    }

    public void onPublished(PublishEntity entity) {
        super.onNext(entity);
        view.onPublished(entity);
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
        // A ValidationException's message is shown before the view is told the publish failed.
        if (error instanceof ValidationException) {
            view.showMessage(((ValidationException) error).getMessage());
        }
        view.onPublishFailed();
    }

    public void stopLoading() {
        useCase.unsubscribe();
    }
}
