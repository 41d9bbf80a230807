/*
 * Routes a tap on its bound view to CameraBaseFragment.back, and the ButterKnife debouncing base
 * class drops repeat taps that come too quickly.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CameraBackClickListener extends DebouncingOnClickListener {
  private final CameraBaseFragment$$ViewInjector injector;
  private final CameraBaseFragment fragment;

  CameraBackClickListener(CameraBaseFragment$$ViewInjector injector, CameraBaseFragment fragment) {
    this.injector = injector;
    this.fragment = fragment;
  }

  /**
   * The clicked view is not used.
   */
  @Override public void doClick(android.view.View view) {
    fragment.back();
  }
}
