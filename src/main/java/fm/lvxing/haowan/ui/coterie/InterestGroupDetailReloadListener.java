/*
 * Forwards a click on its bound view to InterestGroupDetailActivity's reload. The debouncing base
 * drops clicks that follow too closely, so rapid taps trigger a single reload call.
 */
package fm.lvxing.haowan.ui.coterie;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InterestGroupDetailReloadListener extends DebouncingOnClickListener {
  final InterestGroupDetailActivity$$ViewInjector viewInjector;
  final InterestGroupDetailActivity target;

  InterestGroupDetailReloadListener(InterestGroupDetailActivity$$ViewInjector viewInjector, InterestGroupDetailActivity target) {
    this.viewInjector = viewInjector;
    this.target = target;
  }

  @Override public void doClick(
    View view
  ) {
    target.reload();
  }
}
