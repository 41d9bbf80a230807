/*
 * Forwards a click on its bound view to the coterie detail fragment's reLoad. The debouncing base
 * drops clicks that follow too closely, so rapid repeated taps trigger a single reLoad call.
 */
package fm.lvxing.haowan.ui.coterie;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CoterieDetailReloadListener extends DebouncingOnClickListener {
  final CoterieDetailFragment$$ViewInjector viewInjector;
  final CoterieDetailFragment target;

  CoterieDetailReloadListener(CoterieDetailFragment$$ViewInjector viewInjector, CoterieDetailFragment target) {
    this.viewInjector = viewInjector;
    this.target = target;
  }

  @Override public void doClick(
    View view
  ) {
    target.reLoad();
  }
}
