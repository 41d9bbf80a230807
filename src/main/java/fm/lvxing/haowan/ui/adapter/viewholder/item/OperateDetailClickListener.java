/*
 * Debounced click handler that calls toDetail() on the HaowanListOperateHolderItem2 it was given;
 * neither the clicked view nor the injector reference is used by the call.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OperateDetailClickListener extends DebouncingOnClickListener {
  final HaowanListOperateHolderItem2$$ViewInjector injector;
  final HaowanListOperateHolderItem2 item;

  OperateDetailClickListener(HaowanListOperateHolderItem2$$ViewInjector injector, HaowanListOperateHolderItem2 item) {
    this.injector = injector;
    this.item = item;
  }

  @Override public void doClick(View view) {
    item.toDetail();
  }
}
