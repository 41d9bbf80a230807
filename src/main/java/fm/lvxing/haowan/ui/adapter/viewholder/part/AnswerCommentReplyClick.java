/*
 * Sends a click on an answer comment to the holder's reply action, debounced by the ButterKnife
 * base class.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AnswerCommentReplyClick extends DebouncingOnClickListener {
    final AnswerCommentViewHolder$$ViewInjector injector;
    final AnswerCommentViewHolder holder;

    AnswerCommentReplyClick(AnswerCommentViewHolder$$ViewInjector injector, AnswerCommentViewHolder target) {
        this.injector = injector;
        this.holder = target;
    }

    @Override
    public void doClick(View view) {
        // Runs only after the base class has turned off clicks until its posted re-enable step, so
        // a quick double tap replies once.
        this.holder.actionReply();
    }
}
