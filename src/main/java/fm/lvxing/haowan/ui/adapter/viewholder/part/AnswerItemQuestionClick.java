/*
 * Opens the question that an answer list item belongs to when the bound view is clicked.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AnswerItemQuestionClick extends DebouncingOnClickListener {
    final AnswerItemViewHolder$$ViewInjector injector;
    final AnswerItemViewHolder holder;

    AnswerItemQuestionClick(AnswerItemViewHolder$$ViewInjector injector, AnswerItemViewHolder target) {
        this.injector = injector;
        this.holder = target;
    }

    @Override
    public void doClick(View view) {
        // Reached only through the debouncing base class, so a rapid double tap opens the question
        // once.
        this.holder.toQuestion();
    }
}
