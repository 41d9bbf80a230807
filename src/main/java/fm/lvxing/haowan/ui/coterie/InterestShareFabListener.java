/*
 * Forwards a click on its bound view to InterestShareFragment's fabClick. The debouncing base
 * ignores clicks that follow too closely, so a quick double tap calls it once.
 */
package fm.lvxing.haowan.ui.coterie;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InterestShareFabListener extends DebouncingOnClickListener {
  final InterestShareFragment$$ViewInjector viewInjector;
  final InterestShareFragment target;

  InterestShareFabListener(InterestShareFragment$$ViewInjector viewInjector, InterestShareFragment target) {
    this.viewInjector = viewInjector;
    this.target = target;
  }

  @Override public void doClick(
    View view
  ) {
    target.fabClick();
  }
}
