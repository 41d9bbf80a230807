/*
 * Forwards a click on its bound view to FindCoterieActivity's back. The debouncing base ignores
 * clicks that follow too closely, so a burst of taps calls back once.
 */
package fm.lvxing.haowan.ui.coterie;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FindCoterieBackListener extends DebouncingOnClickListener {
  final FindCoterieActivity$$ViewInjector viewInjector;
  final FindCoterieActivity target;

  FindCoterieBackListener(FindCoterieActivity$$ViewInjector viewInjector, FindCoterieActivity target) {
    this.viewInjector = viewInjector;
    this.target = target;
  }

  @Override public void doClick(
    View view
  ) {
    target.back();
  }
}
