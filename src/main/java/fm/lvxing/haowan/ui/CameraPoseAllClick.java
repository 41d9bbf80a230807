/*
 * Forwards a debounced click to the camera fragment's poseAll method. The butterknife base class
 * drops rapid repeated clicks before doClick runs.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CameraPoseAllClick extends DebouncingOnClickListener {
    final CameraBaseFragment$$ViewInjector injector;
    final CameraBaseFragment fragment;

    CameraPoseAllClick(CameraBaseFragment$$ViewInjector injector, CameraBaseFragment fragment) {
        this.injector = injector;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.poseAll();
    }
}
