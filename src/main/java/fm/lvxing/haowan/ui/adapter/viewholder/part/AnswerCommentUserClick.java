/*
 * Opens the user centre for the author of an answer comment when the bound view is clicked.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AnswerCommentUserClick extends DebouncingOnClickListener {
    final AnswerCommentViewHolder$$ViewInjector injector;
    final AnswerCommentViewHolder holder;

    AnswerCommentUserClick(AnswerCommentViewHolder$$ViewInjector injector, AnswerCommentViewHolder target) {
        this.injector = injector;
        this.holder = target;
    }

    @Override
    public void doClick(View view) {
        // The debouncing base class calls this at most once per burst of clicks within one
        // main-thread cycle.
        this.holder.toUserCenter();
    }
}
