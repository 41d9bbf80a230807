/*
 * Rx callback for the camera fragment that turns a failure into an ERROR CameraResultEvent on the
 * default EventBus.
 */
package fm.lvxing.haowan.ui;

import de.greenrobot.event.EventBus;

import fm.lvxing.haowan.UiAction;
import rx.functions.Action1;

class GenerationErrorAction implements Action1 {
    final CameraBaseFragment fragment;

    GenerationErrorAction(CameraBaseFragment cameraBaseFragment) {
        this.fragment = cameraBaseFragment;
    }

    @Override
    public void call(Object obj) {
        postError((Throwable) obj);
    }

    public void postError(Throwable e) {
        // Posted sticky, so a subscriber that registers later still receives the latest result.
        EventBus.getDefault().postSticky(new CameraPreviewActivity.CameraResultEvent(UiAction.ERROR));
    }
}
