/*
 * Forwards a click on its bound view to InterestGroupDetailActivity's back. The debouncing base
 * ignores clicks that follow too closely, so a burst of taps results in one back call.
 */
package fm.lvxing.haowan.ui.coterie;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InterestGroupDetailBackListener extends DebouncingOnClickListener {
  final InterestGroupDetailActivity$$ViewInjector viewInjector;
  final InterestGroupDetailActivity target;

  InterestGroupDetailBackListener(InterestGroupDetailActivity$$ViewInjector viewInjector, InterestGroupDetailActivity target) {
    this.viewInjector = viewInjector;
    this.target = target;
  }

  @Override public void doClick(
    View view
  ) {
    target.back();
  }
}
