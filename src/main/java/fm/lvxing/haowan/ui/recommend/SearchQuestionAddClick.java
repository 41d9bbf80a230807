/*
 * Debounced click handler, built by SearchQuestionActivity's view injector, that forwards each
 * accepted click to the activity's addQuestion() method.
 */
package fm.lvxing.haowan.ui.recommend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchQuestionAddClick extends DebouncingOnClickListener {
  final SearchQuestionActivity$$ViewInjector injector;
  final SearchQuestionActivity activity;

  SearchQuestionAddClick(SearchQuestionActivity$$ViewInjector injector, SearchQuestionActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
      activity.addQuestion();
  }
}
