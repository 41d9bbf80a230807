/*
 * Debounced click handler that forwards a tap to the camera fragment's toSlideRight. The Butter
 * Knife base class drops rapid repeat clicks before doClick runs.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CameraSlideRightClickListener extends DebouncingOnClickListener {
    final CameraBaseFragment$$ViewInjector injector;
    final CameraBaseFragment fragment;

    CameraSlideRightClickListener(CameraBaseFragment$$ViewInjector cameraBaseFragment$$ViewInjector, CameraBaseFragment cameraBaseFragment) {
        this.injector = cameraBaseFragment$$ViewInjector;
        this.fragment = cameraBaseFragment;
    }

    @Override
    public void doClick(View v) {
        this.fragment.toSlideRight();
    }
}
