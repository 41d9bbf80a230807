/*
 * Debounced click handler that forwards each click on its bound view to the camera fragment's
 * flashMode method, ignoring which view was clicked.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FlashModeClickListener extends DebouncingOnClickListener {
    final CameraBaseFragment$$ViewInjector injector;
    final CameraBaseFragment fragment;

    FlashModeClickListener(CameraBaseFragment$$ViewInjector injector, CameraBaseFragment fragment) {
        this.injector = injector;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.flashMode();
    }
}
