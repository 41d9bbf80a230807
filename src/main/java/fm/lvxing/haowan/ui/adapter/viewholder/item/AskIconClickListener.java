/*
 * Debounced click handler that forwards a click on its view to the icon() method of the ask holder
 * it was built with; the clicked view is not used.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AskIconClickListener extends DebouncingOnClickListener {
  final HaowanDetailAskHolder$$ViewInjector injector;
  final HaowanDetailAskHolder holder;

  AskIconClickListener(HaowanDetailAskHolder$$ViewInjector injector, HaowanDetailAskHolder holder) {
    this.injector = injector;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.icon();
  }
}
