/*
 * Click listener that closes the crop screen by finishing CutPhotoActivity, with no other work.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

class CutPhotoCancelListener implements View.OnClickListener {

    final CutPhotoActivity activity;

    CutPhotoCancelListener(CutPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
