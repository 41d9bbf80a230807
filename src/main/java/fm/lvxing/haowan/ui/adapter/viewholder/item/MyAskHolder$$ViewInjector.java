/*
 * Connects a MyAskHolder to its layout: tv1 to tv4 become answerSize, content, followSize and
 * newAnswerSize in that order, and linear1 gets a debounced listener that calls toQuestionHome.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class MyAskHolder$$ViewInjector<T extends MyAskHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.tv1, "field 'answerSize'");
      target.answerSize = finder.castView(view, R.id.tv1, "field 'answerSize'");
      view = finder.findRequiredView(source, R.id.tv2, "field 'content'");
      target.content = finder.castView(view, R.id.tv2, "field 'content'");
      view = finder.findRequiredView(source, R.id.tv3, "field 'followSize'");
      target.followSize = finder.castView(view, R.id.tv3, "field 'followSize'");
      view = finder.findRequiredView(source, R.id.tv4, "field 'newAnswerSize'");
      target.newAnswerSize = finder.castView(view, R.id.tv4, "field 'newAnswerSize'");
      // linear1 has no field, so only its listener is set; each of the five lookups is required
      // and fails injection if the id is absent.
      view = finder.findRequiredView(source, R.id.linear1, "method 'toQuestionHome'");
      view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
              @Override public void doClick(
                  android.view.View p0
              ) {
                  target.toQuestionHome();
              }
          });
  }

  /**
   * Only the four text fields are cleared; linear1's listener keeps its reference to target.
   */
  @Override public void reset(T target) {
    target.answerSize = null;
    target.content = null;
    target.followSize = null;
    target.newAnswerSize = null;
  }
}
