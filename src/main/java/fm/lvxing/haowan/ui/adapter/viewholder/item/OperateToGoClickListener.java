/*
 * Debounced click handler for the detail page's go control. The tap is forwarded to the holder's
 * togo, and the base class drops a repeat tap in the same frame.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OperateToGoClickListener extends DebouncingOnClickListener {
  final HaowanDetailOperateHolder$$ViewInjector injector;
  final HaowanDetailOperateHolder holder;

  OperateToGoClickListener(HaowanDetailOperateHolder$$ViewInjector injector, HaowanDetailOperateHolder holder) {
    this.injector = injector;
    this.holder = holder;
  }

  /**
   * The view argument is unused, so the holder alone decides the result.
   */
  @Override public void doClick(View p0) {
    holder.togo();
  }
}
