/*
 * Debounced click handler for a vote tag. The tap is forwarded to the holder's voteTag, and quick
 * repeated taps are collapsed by the base class.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VoteTagClickListener extends DebouncingOnClickListener {
  final HaowanDetailVoteTagHolder$$ViewInjector injector;
  final HaowanDetailVoteTagHolder holder;

  VoteTagClickListener(HaowanDetailVoteTagHolder$$ViewInjector injector, HaowanDetailVoteTagHolder holder) {
    this.injector = injector;
    this.holder = holder;
  }

  @Override public void doClick(View p0) {
    holder.voteTag();
  }
}
