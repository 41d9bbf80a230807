/*
 * Long-press handler for a vote tag that returns the result of the holder's removeVoteTag. That
 * result tells Android whether the press was consumed.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;

class VoteTagLongClickListener implements View.OnLongClickListener {
  final HaowanDetailVoteTagHolder$$ViewInjector injector;
  final HaowanDetailVoteTagHolder holder;

  VoteTagLongClickListener(HaowanDetailVoteTagHolder$$ViewInjector injector, HaowanDetailVoteTagHolder holder) {
    this.injector = injector;
    this.holder = holder;
  }

  @Override public boolean onLongClick(View p0) {
    return holder.removeVoteTag();
  }
}
