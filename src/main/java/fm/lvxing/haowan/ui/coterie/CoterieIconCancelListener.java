/*
 * Butter Knife click listener that calls cancel() on the CoterieIconActivity it was built with.
 * The debouncing base class filters rapid repeat clicks before doClick runs.
 */
package fm.lvxing.haowan.ui.coterie;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CoterieIconCancelListener extends DebouncingOnClickListener {
  final CoterieIconActivity$$ViewInjector viewInjector;
  final CoterieIconActivity activity;

  CoterieIconCancelListener(CoterieIconActivity$$ViewInjector viewInjector, CoterieIconActivity activity) {    
    super();
    this.viewInjector = viewInjector;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.cancel();
  }
}
