/*
 * Debounced click listener that calls toUserCenter on the topic header holder; ButterKnife's
 * DebouncingOnClickListener base ignores quick repeated taps.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TopicHeaderUserCenterClick extends DebouncingOnClickListener {
  final TopicDetailHeaderHolder$$ViewInjector injector;
  final TopicDetailHeaderHolder holder;

  TopicHeaderUserCenterClick(TopicDetailHeaderHolder$$ViewInjector injector, TopicDetailHeaderHolder holder) {
    this.injector = injector;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.toUserCenter();
  }
}
