/*
 * Debounced click handler for the detail page's share control. The tap is forwarded to the
 * holder's share, and the base class swallows a double tap in the same frame.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OperateShareClickListener2 extends DebouncingOnClickListener {
  final HaowanDetailOperateHolder$$ViewInjector injector;
  final HaowanDetailOperateHolder holder;

  OperateShareClickListener2(HaowanDetailOperateHolder$$ViewInjector injector, HaowanDetailOperateHolder holder) {
    this.injector = injector;
    this.holder = holder;
  }

  /**
   * The view passed in is not consulted; only the held holder matters.
   */
  @Override public void doClick(View p0) {
    holder.share();
  }
}
