/*
 * Forwards a click on its bound view to FindCoterieActivity's reLoad. The debouncing base drops
 * clicks that follow too closely, so rapid taps trigger a single reLoad call.
 */
package fm.lvxing.haowan.ui.coterie;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FindCoterieReloadListener extends DebouncingOnClickListener {
  final FindCoterieActivity$$ViewInjector viewInjector;
  final FindCoterieActivity target;

  FindCoterieReloadListener(FindCoterieActivity$$ViewInjector viewInjector, FindCoterieActivity target) {
    this.viewInjector = viewInjector;
    this.target = target;
  }

  @Override public void doClick(
    View view
  ) {
    target.reLoad();
  }
}
