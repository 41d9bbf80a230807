/*
 * Carries the result of an audio upload request to an AudioUploadCallback view. The expected order
 * is setView, then execute, which hands this subscriber to the use case, then destroy to
 * unsubscribe. The upload arrives through onNext and goes to showUpload. Failures arrive through
 * onError.
 */
package fm.lvxing.haowan.presenter;

import fm.lvxing.domain.entity.AudioUploadEntity;
import fm.lvxing.domain.interactor.BaseSubscriber;
import fm.lvxing.domain.interactor.RequestBase;
import fm.lvxing.haowan.listener.AudioUploadCallback;
import fm.lvxing.haowan.listener.BaseCallback;
import fm.lvxing.model.exception.ServerException;

public class AudioUploadPresenter extends BaseSubscriber {
    private RequestBase useCase;
    private AudioUploadCallback view;

    public AudioUploadPresenter(RequestBase useCase) {
        this.useCase = useCase;
    }

    public void setView(BaseCallback view) {
        // The cast fails with ClassCastException right here if the given BaseCallback is not an
        // AudioUploadCallback.
        this.view = (AudioUploadCallback) view;
    }

    public void execute() {
        this.useCase.execute(this);
    }

    public void showUpload(AudioUploadEntity entity) {
        super.onNext(entity);
        view.onAudioUploaded(entity);
    }

    @Override
    public void onNext(Object obj) {
        showUpload((AudioUploadEntity) obj);
    }

    @Override
    public void onError(Throwable e) {
        // The base handler runs first. A ServerException also shows its message, and every error,
        // server or not, ends in onAudioUploadFailed.
        super.onError(e);
        if (e instanceof ServerException) {
            view.showMessage(e.getMessage());
        }
        view.onAudioUploadFailed();
    }

    public void destroy() {
        this.useCase.unsubscribe();
    }
}
