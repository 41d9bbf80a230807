/*
 * Forwards a click on its bound view to FindCoterieActivity's toAddCorerie. The debouncing base
 * ignores clicks that follow too closely, so a quick double tap calls it once.
 */
package fm.lvxing.haowan.ui.coterie;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FindCoterieAddListener extends DebouncingOnClickListener {
  final FindCoterieActivity$$ViewInjector viewInjector;
  final FindCoterieActivity target;

  FindCoterieAddListener(FindCoterieActivity$$ViewInjector viewInjector, FindCoterieActivity target) {
    this.viewInjector = viewInjector;
    this.target = target;
  }

  @Override public void doClick(
    View view
  ) {
    target.toAddCorerie();
  }
}
