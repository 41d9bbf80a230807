/*
 * Forwards a click on its bound view to InterestGroupDetailActivity's share. The debouncing base
 * drops clicks that follow too closely, so a quick double tap calls share only once.
 */
package fm.lvxing.haowan.ui.coterie;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InterestGroupDetailShareListener extends DebouncingOnClickListener {
  final InterestGroupDetailActivity$$ViewInjector viewInjector;
  final InterestGroupDetailActivity target;

  InterestGroupDetailShareListener(InterestGroupDetailActivity$$ViewInjector viewInjector, InterestGroupDetailActivity target) {
    this.viewInjector = viewInjector;
    this.target = target;
  }

  @Override public void doClick(
    View view
  ) {
    target.share();
  }
}
