/*
 * Sends a debounced click on the question detail's follow control to the holder's follow action.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QuestionDetailFollowClick extends DebouncingOnClickListener {
    final QuestionDetailViewHolder$$ViewInjector injector;
    final QuestionDetailViewHolder holder;

    QuestionDetailFollowClick(QuestionDetailViewHolder$$ViewInjector injector, QuestionDetailViewHolder target) {
        this.injector = injector;
        this.holder = target;
    }

    @Override
    public void doClick(View view) {
        // Taps arriving before the base class re-enables clicks are discarded, so one burst
        // follows the question once.
        this.holder.followQuestion();
    }
}
