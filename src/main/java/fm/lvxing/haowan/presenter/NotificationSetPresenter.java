/*
 * Fetches a NotificationSetBean through the use case and passes it to the view's onSettingLoaded.
 * onError shows the message of every error, whatever its class, and then unsubscribes. Completion
 * unsubscribes as well. The view must be attached before load, since both paths call it.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.NotificationSetBean;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.NotificationSettingCallback;

public class NotificationSetPresenter extends BaseSubscriber {

    private RequestBase useCase;
    private NotificationSettingCallback view;

    @Override
    public void onNext(Object object) {
        onSetLoaded((NotificationSetBean) object);
    }

    public NotificationSetPresenter(RequestBase useCase) {
        this.useCase = useCase;
    }

    public void attachView(BaseCallback view) {
        this.view = (NotificationSettingCallback) view;
    }

    public void load() {
        useCase.execute(this);
    }

    public void onSetLoaded(NotificationSetBean bean) {
        super.onNext(bean);
        view.onSettingLoaded(bean);
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
        // getMessage of any Throwable may be null, and that null is passed to the view unchanged.
        view.showMessage(error.getMessage());
        stopLoading();
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        stopLoading();
    }

    public void stopLoading() {
        useCase.unsubscribe();
    }
}
