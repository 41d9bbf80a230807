/*
 * Debounced click handler, built by SearchQuestionActivity's view injector, that forwards each
 * accepted click to the activity's back() method.
 */
package fm.lvxing.haowan.ui.recommend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchQuestionBackClick extends DebouncingOnClickListener {
  final SearchQuestionActivity$$ViewInjector injector;
  final SearchQuestionActivity activity;

  SearchQuestionBackClick(SearchQuestionActivity$$ViewInjector injector, SearchQuestionActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
      activity.back();
  }
}
