/*
 * Routes a tap on its bound view to PublicFragmentActivity.back, and the ButterKnife debouncing
 * base class drops repeat taps that come too quickly.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PublicFragmentBackClickListener extends DebouncingOnClickListener {
  private final PublicFragmentActivity$$ViewInjector injector;
  private final PublicFragmentActivity activity;

  PublicFragmentBackClickListener(PublicFragmentActivity$$ViewInjector injector, PublicFragmentActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  /**
   * The clicked view is not used; every tap leads to the same back action.
   */
  @Override public void doClick(android.view.View view) {
    activity.back();
  }
}
