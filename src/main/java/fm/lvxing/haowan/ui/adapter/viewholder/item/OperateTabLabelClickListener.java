/*
 * Debounced click handler for the label tab on the detail page. The tap is passed to the holder's
 * label, and the base class filters out repeat taps within one frame.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OperateTabLabelClickListener extends DebouncingOnClickListener {
  final HaowanDetailOperateTabHolder$$ViewInjector injector;
  final HaowanDetailOperateTabHolder holder;

  OperateTabLabelClickListener(HaowanDetailOperateTabHolder$$ViewInjector injector, HaowanDetailOperateTabHolder holder) {
    this.injector = injector;
    this.holder = holder;
  }

  /**
   * The clicked view is ignored, and the call depends only on the held holder.
   */
  @Override public void doClick(View p0) {
    holder.label();
  }
}
