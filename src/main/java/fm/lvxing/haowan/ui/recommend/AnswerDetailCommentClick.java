/*
 * Debounced click handler, built by AnswerDetailActivity's view injector, that forwards each
 * accepted click to the activity's comment() method.
 */
package fm.lvxing.haowan.ui.recommend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AnswerDetailCommentClick extends DebouncingOnClickListener {
  final AnswerDetailActivity$$ViewInjector injector;
  final AnswerDetailActivity activity;

  AnswerDetailCommentClick(AnswerDetailActivity$$ViewInjector injector, AnswerDetailActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.comment();
  }
}
