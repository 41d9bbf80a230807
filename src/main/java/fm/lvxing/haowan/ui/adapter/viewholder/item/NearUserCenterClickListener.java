/*
 * Debounced click handler that calls userCenter() on the near-user item, the same method
 * NearUserAvatarClickListener calls, so both views lead to one action.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NearUserCenterClickListener extends DebouncingOnClickListener {
  final HaowanListNearUserHolderItem$$ViewInjector injector;
  final HaowanListNearUserHolderItem item;

  NearUserCenterClickListener(HaowanListNearUserHolderItem$$ViewInjector injector, HaowanListNearUserHolderItem item) {
    this.injector = injector;
    this.item = item;
  }

  @Override public void doClick(View view) {
    item.userCenter();
  }
}
