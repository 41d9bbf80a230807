/*
 * Assigns QuestionOperViewHolder's answer button and attaches a QuestionOperAnswerClick built with
 * this injector and the target; reset clears the field.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class QuestionOperViewHolder$$ViewInjector<T extends QuestionOperViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.button, "field 'mToAnswer' and method 'toAnswer'");
    target.mToAnswer = finder.castView(view, R.id.button, "field 'mToAnswer'");
    view.setOnClickListener(new QuestionOperAnswerClick(this, target));
  }

  /**
   * This drops the reference only; the listener stays on the view.
   */
  @Override public void reset(T target) {
    target.mToAnswer = null;
  }
}
