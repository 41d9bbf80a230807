/*
 * Forwards a click on its bound view to FindCoterieActivity's search. The debouncing base drops
 * clicks that follow too closely, so a quick double tap starts one search call.
 */
package fm.lvxing.haowan.ui.coterie;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FindCoterieSearchListener extends DebouncingOnClickListener {
  final FindCoterieActivity$$ViewInjector viewInjector;
  final FindCoterieActivity target;

  FindCoterieSearchListener(FindCoterieActivity$$ViewInjector viewInjector, FindCoterieActivity target) {
    this.viewInjector = viewInjector;
    this.target = target;
  }

  @Override public void doClick(
    View view
  ) {
    target.search();
  }
}
