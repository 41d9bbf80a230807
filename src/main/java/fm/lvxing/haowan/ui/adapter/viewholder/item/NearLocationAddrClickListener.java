/*
 * Debounced click handler that calls addr() on the near-location list item it was given; neither
 * the clicked view nor the injector reference is used by the call.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NearLocationAddrClickListener extends DebouncingOnClickListener {
  final HaowanListNearLocationHolderItem$$ViewInjector injector;
  final HaowanListNearLocationHolderItem item;

  NearLocationAddrClickListener(HaowanListNearLocationHolderItem$$ViewInjector injector, HaowanListNearLocationHolderItem item) {
    this.injector = injector;
    this.item = item;
  }

  @Override public void doClick(View view) {
    item.addr();
  }
}
