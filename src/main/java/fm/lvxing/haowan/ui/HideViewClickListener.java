/*
 * Click listener that sets the view captured at construction to GONE, which hides it and removes
 * it from layout. The clicked view v is not used.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

class HideViewClickListener implements View.OnClickListener {
    final CameraBaseFragment fragment;
    final View view;

    HideViewClickListener(CameraBaseFragment cameraBaseFragment, View view) {
        this.fragment = cameraBaseFragment;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        this.view.setVisibility(View.GONE);
    }
}
