/*
 * Forwards a click on its bound view to EditCoterieActivity's toSubmit. The debouncing base
 * ignores clicks that follow too closely, so a quick double tap calls toSubmit only once.
 */
package fm.lvxing.haowan.ui.coterie;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditCoterieSubmitListener extends DebouncingOnClickListener {
  final EditCoterieActivity$$ViewInjector viewInjector;
  final EditCoterieActivity target;

  EditCoterieSubmitListener(EditCoterieActivity$$ViewInjector viewInjector, EditCoterieActivity target) {
    this.viewInjector = viewInjector;
    this.target = target;
  }

  @Override public void doClick(
    View view
  ) {
    target.toSubmit();
  }
}
