/*
 * Confirm button for cropping: shows the progress indicator first, then asks the activity to
 * submit the crop.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

class CutPhotoConfirmListener implements View.OnClickListener {

    final CutPhotoActivity activity;

    CutPhotoConfirmListener(CutPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // start to crop image...
        activity.showProgress();
        activity.submitCrop();
    }
}
