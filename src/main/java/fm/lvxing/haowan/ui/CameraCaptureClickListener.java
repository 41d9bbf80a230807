/*
 * Debounced click handler: a tap on the bound view asks the camera fragment to capture an image.
 * The ButterKnife base class filters out repeated quick taps.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CameraCaptureClickListener extends DebouncingOnClickListener {
    final CameraBaseFragment$$ViewInjector injector;
    final CameraBaseFragment fragment;

    CameraCaptureClickListener(CameraBaseFragment$$ViewInjector injector, CameraBaseFragment fragment) {
        this.injector = injector;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.captureImage();
    }
}
