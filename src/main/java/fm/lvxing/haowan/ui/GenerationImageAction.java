/*
 * Rx success callback that posts a sticky GENERATION_IMAGE CameraResultEvent. The event carries
 * the code given at construction.
 */
package fm.lvxing.haowan.ui;

import de.greenrobot.event.EventBus;

import fm.lvxing.haowan.UiAction;
import rx.functions.Action1;

class GenerationImageAction implements Action1 {
    final CameraBaseFragment fragment;
    final String code;

    GenerationImageAction(CameraBaseFragment cameraBaseFragment, String code) {
        this.fragment = cameraBaseFragment;
        this.code = code;
    }

    @Override
    public void call(Object obj) {
        postGenerationImage((String) obj);
    }

    public void postGenerationImage(String str) {
        // A sticky post stays available to subscribers that register after it.
        EventBus.getDefault().postSticky(new CameraPreviewActivity.CameraResultEvent(UiAction.GENERATION_IMAGE, this.code));
    }
}
