/*
 * A debounced click listener that forwards each accepted click on a search-question row to that
 * row holder's toQuestionHome method.
 */
package fm.lvxing.haowan.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ToQuestionClickListener extends DebouncingOnClickListener {
    final SearchQuestionAdapter$ViewHolder$$ViewInjector injector;
    final SearchQuestionAdapter.ViewHolder holder;

    ToQuestionClickListener(SearchQuestionAdapter$ViewHolder$$ViewInjector injector, SearchQuestionAdapter.ViewHolder holder) {
        this.injector = injector;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        this.holder.toQuestionHome();
    }
}
