/*
 * On any click, hides the view captured at construction by setting it to GONE, so it takes no
 * layout space. The clicked view is ignored.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

class HideViewTapListener implements View.OnClickListener {
    final CameraBaseFragment fragment;
    final View view;

    HideViewTapListener(CameraBaseFragment cameraBaseFragment, View view) {
        this.fragment = cameraBaseFragment;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        this.view.setVisibility(View.GONE);
    }
}
