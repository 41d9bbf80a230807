/*
 * Debounced click handler for the avatar of a vote tag's owner. The tap is forwarded to the
 * holder's ownerIconClick, and rapid double taps are filtered.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VoteTagOwnerIconClickListener extends DebouncingOnClickListener {
  final HaowanDetailVoteTagHolder$$ViewInjector injector;
  final HaowanDetailVoteTagHolder holder;

  VoteTagOwnerIconClickListener(HaowanDetailVoteTagHolder$$ViewInjector injector, HaowanDetailVoteTagHolder holder) {
    this.injector = injector;
    this.holder = holder;
  }

  @Override public void doClick(View p0) {
    holder.ownerIconClick();
  }
}
