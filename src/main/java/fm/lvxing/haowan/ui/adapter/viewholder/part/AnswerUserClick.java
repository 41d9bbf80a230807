/*
 * Opens the user centre for an answer row's author on a debounced click.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AnswerUserClick extends DebouncingOnClickListener {
    final AnswerViewHolder$$ViewInjector injector;
    final AnswerViewHolder holder;

    AnswerUserClick(AnswerViewHolder$$ViewInjector injector, AnswerViewHolder target) {
        this.injector = injector;
        this.holder = target;
    }

    @Override
    public void doClick(View view) {
        // Only the first click of a quick burst gets here; later ones are dropped.
        this.holder.toUserCenter();
    }
}
