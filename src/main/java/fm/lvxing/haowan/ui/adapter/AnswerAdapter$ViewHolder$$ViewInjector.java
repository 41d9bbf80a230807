/*
 * Butter Knife injector for the answer adapter's holder. inject looks up the required tv1 view in
 * the source and casts it into mQuestionTitle, and reset sets that field back to null.
 */
package fm.lvxing.haowan.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

// Generated code from Butter Knife. Do not modify!
public class AnswerAdapter$ViewHolder$$ViewInjector<T extends AnswerAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv1, "field 'mQuestionTitle'");
    target.mQuestionTitle = finder.castView(view, R.id.tv1, "field 'mQuestionTitle'");
  }

  @Override public void reset(T target) {
    target.mQuestionTitle = null;
  }
}
