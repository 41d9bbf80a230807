/*
 * Opens the answer screen from the question actions row when its bound view is clicked, debounced.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QuestionOperAnswerClick extends DebouncingOnClickListener {
    final QuestionOperViewHolder$$ViewInjector injector;
    final QuestionOperViewHolder holder;

    QuestionOperAnswerClick(QuestionOperViewHolder$$ViewInjector injector, QuestionOperViewHolder target) {
        this.injector = injector;
        this.holder = target;
    }

    @Override
    public void doClick(View view) {
        // Taps made before the base class re-enables clicks never reach this, so one answer screen
        // opens.
        this.holder.toAnswer();
    }
}
