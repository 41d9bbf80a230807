/*
 * Debounced click handler that calls like() on the near-operate list item it was given; neither
 * the clicked view nor the injector reference is used by the call.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NearOperateLikeClickListener extends DebouncingOnClickListener {
  final HaowanListNearOperateHolderItem$$ViewInjector injector;
  final HaowanListNearOperateHolderItem item;

  NearOperateLikeClickListener(HaowanListNearOperateHolderItem$$ViewInjector injector, HaowanListNearOperateHolderItem item) {
    this.injector = injector;
    this.item = item;
  }

  @Override public void doClick(View view) {
    item.like();
  }
}
