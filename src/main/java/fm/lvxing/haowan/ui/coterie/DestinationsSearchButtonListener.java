/*
 * Butter Knife click listener that calls search() on its DestinationsActivity. The debouncing base
 * class filters rapid repeat clicks before doClick is reached.
 */
package fm.lvxing.haowan.ui.coterie;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DestinationsSearchButtonListener extends DebouncingOnClickListener {
  final DestinationsActivity$$ViewInjector viewInjector;
  final DestinationsActivity activity;

  DestinationsSearchButtonListener(DestinationsActivity$$ViewInjector viewInjector, DestinationsActivity activity) {    
    super();
    this.viewInjector = viewInjector;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.search();
  }
}
