/*
 * Routes a tap on its bound view to PoseDetailsFragment.toRight, and the ButterKnife debouncing
 * base class drops repeat taps that come too quickly.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PoseDetailsRightClickListener extends DebouncingOnClickListener {
  private final PoseDetailsFragment$$ViewInjector injector;
  private final PoseDetailsFragment fragment;

  PoseDetailsRightClickListener(PoseDetailsFragment$$ViewInjector injector, PoseDetailsFragment fragment) {
    this.injector = injector;
    this.fragment = fragment;
  }

  @Override public void doClick(android.view.View view) {
    fragment.toRight();
  }
}
