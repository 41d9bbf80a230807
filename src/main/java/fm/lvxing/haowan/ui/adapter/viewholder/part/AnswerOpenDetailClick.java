/*
 * Opens the detail screen for an answer when its bound view is clicked, with debouncing.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AnswerOpenDetailClick extends DebouncingOnClickListener {
    final AnswerViewHolder$$ViewInjector injector;
    final AnswerViewHolder holder;

    AnswerOpenDetailClick(AnswerViewHolder$$ViewInjector injector, AnswerViewHolder target) {
        this.injector = injector;
        this.holder = target;
    }

    @Override
    public void doClick(View view) {
        // Repeat clicks inside one debounce window are dropped, so the detail opens once.
        this.holder.toAnswerDetail();
    }
}
