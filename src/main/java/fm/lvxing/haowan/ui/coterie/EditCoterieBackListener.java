/*
 * Forwards a click on its bound view to EditCoterieActivity's back. The debouncing base ignores
 * clicks that follow too closely, so a burst of taps calls back once.
 */
package fm.lvxing.haowan.ui.coterie;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditCoterieBackListener extends DebouncingOnClickListener {
  final EditCoterieActivity$$ViewInjector viewInjector;
  final EditCoterieActivity target;

  EditCoterieBackListener(EditCoterieActivity$$ViewInjector viewInjector, EditCoterieActivity target) {
    this.viewInjector = viewInjector;
    this.target = target;
  }

  @Override public void doClick(
    View view
  ) {
    target.back();
  }
}
