/*
 * Carries the result of a photo upload request to a PhotoUploadCallback view. The caller sets the
 * view, calls execute to subscribe this presenter to the use case, and calls destroy to
 * unsubscribe. Results pass through showUpload to onPhotoUploaded. Errors end in
 * onPhotoUploadFailed.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.PhotoUploadEntity;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.haowan.listener.PhotoUploadCallback;
import fm.lvxing.model.exception.ServerException;

public class PhotoUploadPresenter extends BaseSubscriber {
    private RequestBase useCase;
    private PhotoUploadCallback view;

    public PhotoUploadPresenter(RequestBase useCase) {
        this.useCase = useCase;
    }

    public void setView(BaseCallback view) {
        // A BaseCallback that is not a PhotoUploadCallback throws ClassCastException here.
        this.view = (PhotoUploadCallback) view;
    }

    public void execute() {
        this.useCase.execute(this);
    }

    public void showUpload(PhotoUploadEntity entity) {
        super.onNext(entity);
        view.onPhotoUploaded(entity);
    }

    @Override
    public void onNext(Object obj) {
        showUpload((PhotoUploadEntity) obj);
    }

    @Override
    public void onError(Throwable e) {
        // After the base handler runs, only a ServerException adds a visible message. Every error
        // still reports onPhotoUploadFailed, so the view always learns of the failure.
        super.onError(e);
        if (e instanceof ServerException) {
            view.showMessage(e.getMessage());
        }
        view.onPhotoUploadFailed();
    }

    public void destroy() {
        this.useCase.unsubscribe();
    }
}
