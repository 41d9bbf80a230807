/*
 * Debounced click handler that tells the camera fragment to slide left. ButterKnife's base class
 * drops taps that arrive before the previous click is handled, so doClick runs once per burst.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CameraSlideLeftClickListener extends DebouncingOnClickListener {
    final CameraBaseFragment$$ViewInjector injector;
    final CameraBaseFragment fragment;

    CameraSlideLeftClickListener(CameraBaseFragment$$ViewInjector injector, CameraBaseFragment fragment) {
        this.injector = injector;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.toSlideLeft();
    }
}
