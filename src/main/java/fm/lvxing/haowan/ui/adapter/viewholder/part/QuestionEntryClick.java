/*
 * Opens the question behind a question entry row when it is clicked, with debouncing.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QuestionEntryClick extends DebouncingOnClickListener {
    final QuestionEntryViewHolder$$ViewInjector injector;
    final QuestionEntryViewHolder holder;

    QuestionEntryClick(QuestionEntryViewHolder$$ViewInjector injector, QuestionEntryViewHolder target) {
        this.injector = injector;
        this.holder = target;
    }

    @Override
    public void doClick(View view) {
        // Only the first click of a quick burst gets here, so the question screen opens once.
        this.holder.toQuestion();
    }
}
