/*
 * Opens the user centre from the answer detail view when the user area is clicked, with
 * debouncing.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AnswerDetailUserClick extends DebouncingOnClickListener {
    final AnswerDetailViewHolder$$ViewInjector injector;
    final AnswerDetailViewHolder holder;

    AnswerDetailUserClick(AnswerDetailViewHolder$$ViewInjector injector, AnswerDetailViewHolder target) {
        this.injector = injector;
        this.holder = target;
    }

    @Override
    public void doClick(View view) {
        // A second click arriving before the posted re-enable is ignored, so only one user page
        // opens.
        this.holder.toUserCenter();
    }
}
