/*
 * Forwards a click on its bound view to InterestGroupDescActivity's back. The debouncing base
 * ignores clicks that follow too closely, so a burst of taps results in one back call.
 */
package fm.lvxing.haowan.ui.coterie;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InterestGroupDescBackListener extends DebouncingOnClickListener {
  final InterestGroupDescActivity$$ViewInjector viewInjector;
  final InterestGroupDescActivity target;

  InterestGroupDescBackListener(InterestGroupDescActivity$$ViewInjector viewInjector, InterestGroupDescActivity target) {
    this.viewInjector = viewInjector;
    this.target = target;
  }

  @Override public void doClick(
    View view
  ) {
    target.back();
  }
}
