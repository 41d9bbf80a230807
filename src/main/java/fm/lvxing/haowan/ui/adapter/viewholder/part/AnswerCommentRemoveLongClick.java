/*
 * Turns a long press on an answer comment into the comment holder's remove action.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.view.View;

class AnswerCommentRemoveLongClick implements View.OnLongClickListener {
    final AnswerCommentViewHolder$$ViewInjector injector;
    final AnswerCommentViewHolder holder;

    AnswerCommentRemoveLongClick(AnswerCommentViewHolder$$ViewInjector injector, AnswerCommentViewHolder target) {
        this.injector = injector;
        this.holder = target;
    }

    @Override
    public boolean onLongClick(View view) {
        // The holder's result is the long-click result: true consumes the press, false lets it
        // fall through.
        return this.holder.actionRemove();
    }
}
