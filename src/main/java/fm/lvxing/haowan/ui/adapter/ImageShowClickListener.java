/*
 * Forwards a debounced click to the holder's method that opens the image view; the injector
 * reference is stored but not used in the click path.
 */
package fm.lvxing.haowan.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImageShowClickListener extends DebouncingOnClickListener {
  final EditTopicImageAdapter$ViewHolder$$ViewInjector injector;
  final EditTopicImageAdapter.ViewHolder holder;

  ImageShowClickListener(EditTopicImageAdapter$ViewHolder$$ViewInjector injector, EditTopicImageAdapter.ViewHolder holder) {
    this.injector = injector;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.toImageShow();
  }
}
