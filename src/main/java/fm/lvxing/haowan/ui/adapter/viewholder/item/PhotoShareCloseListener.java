/*
 * Debounced click handler that calls close() on the photo-share list item it was given; neither
 * the clicked view nor the injector reference is used by the call.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhotoShareCloseListener extends DebouncingOnClickListener {
  final HaowanListPhotoShareHolderItem$$ViewInjector injector;
  final HaowanListPhotoShareHolderItem item;

  PhotoShareCloseListener(HaowanListPhotoShareHolderItem$$ViewInjector injector, HaowanListPhotoShareHolderItem item) {
    this.injector = injector;
    this.item = item;
  }

  @Override public void doClick(View view) {
    item.close();
  }
}
