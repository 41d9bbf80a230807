/*
 * Butter Knife click listener that calls fabClick() on its CoterieFragment. The debouncing base
 * class filters rapid repeat clicks before doClick runs.
 */
package fm.lvxing.haowan.ui.coterie;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FabClickListener extends DebouncingOnClickListener {
  final CoterieFragment$$ViewInjector viewInjector;
  final CoterieFragment fragment;

  FabClickListener(CoterieFragment$$ViewInjector viewInjector, CoterieFragment fragment) {    
    super();
    this.viewInjector = viewInjector;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.fabClick();
  }
}
