/*
 * Opens the user centre from the question detail view on a debounced click.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QuestionDetailUserClick extends DebouncingOnClickListener {
    final QuestionDetailViewHolder$$ViewInjector injector;
    final QuestionDetailViewHolder holder;

    QuestionDetailUserClick(QuestionDetailViewHolder$$ViewInjector injector, QuestionDetailViewHolder target) {
        this.injector = injector;
        this.holder = target;
    }

    @Override
    public void doClick(View view) {
        // The base class drops any repeat click until its posted re-enable runs, so one user page
        // opens.
        this.holder.toUserCenter();
    }
}
