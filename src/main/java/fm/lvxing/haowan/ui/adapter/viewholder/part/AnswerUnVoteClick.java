/*
 * Sends a debounced click on an answer row to the holder's action that withdraws a vote.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AnswerUnVoteClick extends DebouncingOnClickListener {
    final AnswerViewHolder$$ViewInjector injector;
    final AnswerViewHolder holder;

    AnswerUnVoteClick(AnswerViewHolder$$ViewInjector injector, AnswerViewHolder target) {
        this.injector = injector;
        this.holder = target;
    }

    @Override
    public void doClick(View view) {
        // The base class lets one click through per burst, so this runs once.
        this.holder.actionUnVote();
    }
}
