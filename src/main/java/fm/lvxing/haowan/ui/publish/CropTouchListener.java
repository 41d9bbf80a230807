/*
 * On every touch, copies the crop view's current crop info into the photo builder's cropper,
 * skipping the copy while either is null.
 */
package fm.lvxing.haowan.ui.publish;

import android.view.MotionEvent;
import android.view.View;

class CropTouchListener implements View.OnTouchListener {
    final CropActivity activity;

    CropTouchListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.photoBuilder != null && activity.mCropImage != null) {
            activity.photoBuilder.getCropper().setCropInfo(activity.mCropImage.getCropInfo());
        }
        // Returning false leaves the touch unconsumed, so the view still receives and handles the
        // gesture itself.
        return false;
    }
}
