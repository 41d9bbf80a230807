/*
 * Sends a debounced click on an answer row to the holder's vote action.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AnswerVoteClick extends DebouncingOnClickListener {
    final AnswerViewHolder$$ViewInjector injector;
    final AnswerViewHolder holder;

    AnswerVoteClick(AnswerViewHolder$$ViewInjector injector, AnswerViewHolder target) {
        this.injector = injector;
        this.holder = target;
    }

    @Override
    public void doClick(View view) {
        // Clicks made before the base class re-enables clicks are discarded, so one vote per
        // burst.
        this.holder.actionVote();
    }
}
