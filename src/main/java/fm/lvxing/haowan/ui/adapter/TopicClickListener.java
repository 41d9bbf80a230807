/*
 * Debounced click handler that forwards each accepted click to the topic holder's onclick method.
 * It keeps the injector and holder it was built with.
 */
package fm.lvxing.haowan.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TopicClickListener extends DebouncingOnClickListener {
  final TopicAdapter$ViewHolder$$ViewInjector injector;
  final TopicAdapter.ViewHolder holder;

  TopicClickListener(TopicAdapter$ViewHolder$$ViewInjector injector, TopicAdapter.ViewHolder holder) {
    this.injector = injector;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.onclick();
  }
}
