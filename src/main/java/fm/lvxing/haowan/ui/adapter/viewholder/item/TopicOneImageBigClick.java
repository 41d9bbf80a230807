/*
 * Debounced click listener for the single-image topic holder: each accepted tap calls toBigImg on
 * that holder, and the ButterKnife base class filters rapid repeat taps.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TopicOneImageBigClick extends DebouncingOnClickListener {
  final TopicDetailOneImageHolder$$ViewInjector injector;
  final TopicDetailOneImageHolder holder;

  TopicOneImageBigClick(TopicDetailOneImageHolder$$ViewInjector injector, TopicDetailOneImageHolder holder) {
    this.injector = injector;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.toBigImg();
  }
}
