/*
 * Debounced click handler that forwards each accepted click to the sticker holder's stickerClick
 * method. It keeps the injector and holder it was built with.
 */
package fm.lvxing.haowan.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StickerItemClickListener extends DebouncingOnClickListener {
  final StickerItemAdapter$ViewHolder$$ViewInjector injector;
  final StickerItemAdapter.ViewHolder holder;

  StickerItemClickListener(StickerItemAdapter$ViewHolder$$ViewInjector injector, StickerItemAdapter.ViewHolder holder) {
    this.injector = injector;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.stickerClick();
  }
}
