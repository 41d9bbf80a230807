/*
 * Debounced click handler that calls CameraPreviewActivity.reshot on tap. The Butter Knife base
 * class filters out rapid repeated clicks before doClick runs.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReshotClickListener extends DebouncingOnClickListener {
    final CameraPreviewActivity$$ViewInjector injector;
    final CameraPreviewActivity activity;

    ReshotClickListener(CameraPreviewActivity$$ViewInjector cameraPreviewActivity$$ViewInjector, CameraPreviewActivity cameraPreviewActivity) {
        this.injector = cameraPreviewActivity$$ViewInjector;
        this.activity = cameraPreviewActivity;
    }

    @Override
    public void doClick(View v) {
        this.activity.reshot();
    }
}
