/*
 * Forwards a debounced click to the fragment's toSlideCenter, so rapid repeat taps on the bound
 * view lead to one call rather than several.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CameraSlideClickListener extends DebouncingOnClickListener {
    final CameraBaseFragment$$ViewInjector injector;
    final CameraBaseFragment fragment;

    CameraSlideClickListener(CameraBaseFragment$$ViewInjector cameraBaseFragment$$ViewInjector, CameraBaseFragment cameraBaseFragment) {
        this.injector = cameraBaseFragment$$ViewInjector;
        this.fragment = cameraBaseFragment;
    }

    /**
     * DebouncingOnClickListener calls doClick only for clicks it lets through; the clicked view is
     * ignored.
     */
    @Override
    public void doClick(View view) {
        this.fragment.toSlideCenter();
    }
}
