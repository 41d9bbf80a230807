/*
 * Forwards a click on its bound view to the coterie detail fragment's addTip. The debouncing base
 * ignores clicks that follow too closely, so a quick double tap calls addTip once.
 */
package fm.lvxing.haowan.ui.coterie;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CoterieDetailAddTipListener extends DebouncingOnClickListener {
  final CoterieDetailFragment$$ViewInjector viewInjector;
  final CoterieDetailFragment target;

  CoterieDetailAddTipListener(CoterieDetailFragment$$ViewInjector viewInjector, CoterieDetailFragment target) {
    this.viewInjector = viewInjector;
    this.target = target;
  }

  @Override public void doClick(
    View view
  ) {
    target.addTip();
  }
}
