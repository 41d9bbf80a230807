/*
 * Routes a tap on its bound view to CameraBaseFragment.switchCamera, and the ButterKnife
 * debouncing base class drops repeat taps that come too quickly.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CameraSwitchClickListener extends DebouncingOnClickListener {
  private final CameraBaseFragment$$ViewInjector injector;
  private final CameraBaseFragment fragment;

  CameraSwitchClickListener(CameraBaseFragment$$ViewInjector injector, CameraBaseFragment fragment) {
    this.injector = injector;
    this.fragment = fragment;
  }

  /**
   * Which view was clicked does not matter here.
   */
  @Override public void doClick(android.view.View view) {
    fragment.switchCamera();
  }
}
