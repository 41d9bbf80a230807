/*
 * Forwards a click on the camera preview's confirm control to CameraPreviewActivity.confirm(). The
 * ButterKnife debouncing base class filters rapid repeat taps before doClick runs.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmClickListener extends DebouncingOnClickListener{


    final CameraPreviewActivity$$ViewInjector injector;

    final CameraPreviewActivity activity;

    ConfirmClickListener(CameraPreviewActivity$$ViewInjector injector,CameraPreviewActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        this.activity.confirm();
    }
}
