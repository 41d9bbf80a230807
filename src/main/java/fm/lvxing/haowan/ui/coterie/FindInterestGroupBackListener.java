/*
 * Forwards a click on its bound view to FindInterestGroupActivity's back. The debouncing base
 * ignores clicks that follow too closely, so a burst of taps results in one back call.
 */
package fm.lvxing.haowan.ui.coterie;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FindInterestGroupBackListener extends DebouncingOnClickListener {
  final FindInterestGroupActivity$$ViewInjector viewInjector;
  final FindInterestGroupActivity target;

  FindInterestGroupBackListener(FindInterestGroupActivity$$ViewInjector viewInjector, FindInterestGroupActivity target) {
    this.viewInjector = viewInjector;
    this.target = target;
  }

  @Override public void doClick(
    View view
  ) {
    target.back();
  }
}
