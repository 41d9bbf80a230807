/*
 * Sends a debounced click on the answer detail to the holder's vote action.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AnswerDetailVoteClick extends DebouncingOnClickListener {
    final AnswerDetailViewHolder$$ViewInjector injector;
    final AnswerDetailViewHolder holder;

    AnswerDetailVoteClick(AnswerDetailViewHolder$$ViewInjector injector, AnswerDetailViewHolder target) {
        this.injector = injector;
        this.holder = target;
    }

    @Override
    public void doClick(View view) {
        // Taps made before the base class re-enables clicks are discarded, so one burst of taps
        // votes only once.
        this.holder.actionVote();
    }
}
