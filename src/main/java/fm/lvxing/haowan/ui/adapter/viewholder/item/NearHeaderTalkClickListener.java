/*
 * Debounced click handler that calls nearTalk() on the near-header list item it was given; neither
 * the clicked view nor the injector reference is used by the call.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NearHeaderTalkClickListener extends DebouncingOnClickListener {
  final HaowanListNearHeaderHolderItem$$ViewInjector injector;
  final HaowanListNearHeaderHolderItem item;

  NearHeaderTalkClickListener(HaowanListNearHeaderHolderItem$$ViewInjector injector, HaowanListNearHeaderHolderItem item) {
    this.injector = injector;
    this.item = item;
  }

  @Override public void doClick(View view) {
    item.nearTalk();
  }
}
