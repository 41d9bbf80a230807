/*
 * Butter Knife click listener that calls ok() on the CoterieIconActivity it was built with. The
 * debouncing base class filters rapid repeat clicks before doClick runs.
 */
package fm.lvxing.haowan.ui.coterie;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CoterieIconOkListener extends DebouncingOnClickListener {
  final CoterieIconActivity$$ViewInjector viewInjector;
  final CoterieIconActivity activity;

  CoterieIconOkListener(CoterieIconActivity$$ViewInjector viewInjector, CoterieIconActivity activity) {    
    super();
    this.viewInjector = viewInjector;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.ok();
  }
}
