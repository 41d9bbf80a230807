/*
 * Forwards a click on its bound view to EditCoterieActivity's toSelectCity. The debouncing base
 * drops a second click that follows too closely, so a quick double tap calls it once.
 */
package fm.lvxing.haowan.ui.coterie;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditCoterieSelectCityListener extends DebouncingOnClickListener {
  final EditCoterieActivity$$ViewInjector viewInjector;
  final EditCoterieActivity target;

  EditCoterieSelectCityListener(EditCoterieActivity$$ViewInjector viewInjector, EditCoterieActivity target) {
    this.viewInjector = viewInjector;
    this.target = target;
  }

  @Override public void doClick(
    View view
  ) {
    target.toSelectCity();
  }
}
