/*
 * Debounced click listener for a publish image view holder: the base class drops clicks that come
 * in quick succession, and each accepted click calls the holder's itemClick method.
 */
package fm.lvxing.haowan.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PublishImageItemClickListener extends DebouncingOnClickListener {
  final PublishImageAdapter$ViewHolder$$ViewInjector injector;
  final PublishImageAdapter.ViewHolder holder;

  PublishImageItemClickListener(PublishImageAdapter$ViewHolder$$ViewInjector injector, PublishImageAdapter.ViewHolder holder) {
    this.injector = injector;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.itemClick();
  }
}
