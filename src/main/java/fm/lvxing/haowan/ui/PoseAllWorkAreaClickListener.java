/*
 * Routes a tap on its bound view to PoseAllActivity.workArea, and the ButterKnife debouncing base
 * class drops repeat taps that come too quickly.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PoseAllWorkAreaClickListener extends DebouncingOnClickListener {
  private final PoseAllActivity$$ViewInjector injector;
  private final PoseAllActivity activity;

  PoseAllWorkAreaClickListener(PoseAllActivity$$ViewInjector injector, PoseAllActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(android.view.View view) {
    activity.workArea();
  }
}
