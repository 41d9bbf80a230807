/*
 * Debounced click listener that calls the topic image holder's toBigImg, so quick repeated taps on
 * the image trigger it once.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TopicImageBigClick extends DebouncingOnClickListener {
  final TopicDetailImageHolder$$ViewInjector injector;
  final TopicDetailImageHolder holder;

  TopicImageBigClick(TopicDetailImageHolder$$ViewInjector injector, TopicDetailImageHolder holder) {
    this.injector = injector;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.toBigImg();
  }
}
