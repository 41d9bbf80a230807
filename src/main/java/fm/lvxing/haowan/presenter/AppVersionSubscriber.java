/*
 * Delivers a version-check result to a VersionCallback view once the use case started by subscribe
 * emits it. setView must be called first, because each callback path uses the view.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.AppVersionBean;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.VersionCallback;
import fm.lvxing.model.exception.ServerException;

public class AppVersionSubscriber extends BaseSubscriber{

    private VersionCallback view;
    private RequestBase useCase;


    public AppVersionSubscriber(RequestBase useCase) {
        this.useCase = useCase;
    }

    public void setView(BaseCallback view) {
        this.view = (VersionCallback) view;
    }


    public void subscribe() {
        useCase.execute(this);
    }


    public void handleVersion(AppVersionBean result) {
        super.onNext(result);
        // The result is not checked here, so a null result still reaches the view.
        view.onVersionLoaded(result);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Only a ServerException shows its message. Any other failure goes to the base class and
        // nothing else happens.
        if (e instanceof ServerException) {
            view.showMessage(e.getMessage());
        }
    }

    @Override
    public void onNext(Object o) {
        handleVersion((AppVersionBean) o);
    }

    public void cancel() {
        useCase.unsubscribe();
    }
}
