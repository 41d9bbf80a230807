/*
 * Forwards a click on its bound view to InterestGroupDetailActivity's follow. The debouncing base
 * ignores clicks that follow too closely, so a quick double tap calls follow only once.
 */
package fm.lvxing.haowan.ui.coterie;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InterestGroupDetailFollowListener extends DebouncingOnClickListener {
  final InterestGroupDetailActivity$$ViewInjector viewInjector;
  final InterestGroupDetailActivity target;

  InterestGroupDetailFollowListener(InterestGroupDetailActivity$$ViewInjector viewInjector, InterestGroupDetailActivity target) {
    this.viewInjector = viewInjector;
    this.target = target;
  }

  @Override public void doClick(
    View view
  ) {
    target.follow();
  }
}
