/*
 * Debounced click handler that calls like() on the operate list item it was given; neither the
 * clicked view nor the injector reference is used by the call.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OperateLikeClickListener extends DebouncingOnClickListener {
  final HaowanListOperateHolderItem$$ViewInjector injector;
  final HaowanListOperateHolderItem item;

  OperateLikeClickListener(HaowanListOperateHolderItem$$ViewInjector injector, HaowanListOperateHolderItem item) {
    this.injector = injector;
    this.item = item;
  }

  @Override public void doClick(View view) {
    item.like();
  }
}
