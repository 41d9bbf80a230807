/*
 * Opens the user centre for an answer list item's author on a debounced click.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AnswerItemUserClick extends DebouncingOnClickListener {
    final AnswerItemViewHolder$$ViewInjector injector;
    final AnswerItemViewHolder holder;

    AnswerItemUserClick(AnswerItemViewHolder$$ViewInjector injector, AnswerItemViewHolder target) {
        this.injector = injector;
        this.holder = target;
    }

    @Override
    public void doClick(View view) {
        // Clicks repeated before the base class re-enables clicks never reach this method.
        this.holder.toUserCenter();
    }
}
