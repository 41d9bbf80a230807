/*
 * Routes a tap on its bound view to PiazzaFragment.dailyCoverClick, and the ButterKnife debouncing
 * base class drops repeat taps that come too quickly.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PiazzaDailyCoverClickListener extends DebouncingOnClickListener {
  private final PiazzaFragment$$ViewInjector injector;
  private final PiazzaFragment fragment;

  PiazzaDailyCoverClickListener(PiazzaFragment$$ViewInjector injector, PiazzaFragment fragment) {
    this.injector = injector;
    this.fragment = fragment;
  }

  @Override public void doClick(android.view.View view) {
    fragment.dailyCoverClick();
  }
}
