/*
 * Assigns QuestionEntryViewHolder's container and three text views from a source view and attaches
 * a QuestionEntryClick to the container; reset nulls the four fields.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class QuestionEntryViewHolder$$ViewInjector<T extends QuestionEntryViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The container, not one of the text views, carries the click listener.
    view = finder.findRequiredView(source, R.id.relativeLayout1, "field 'mBox' and method 'toQuestion'");
    target.mBox = finder.castView(view, R.id.relativeLayout1, "field 'mBox'");
    view.setOnClickListener(new QuestionEntryClick(this, target));
    // The text views are only looked up and cast, with no listener attached.
    view = finder.findRequiredView(source, R.id.tv1, "field 'mQuestion'");
    target.mQuestion = finder.castView(view, R.id.tv1, "field 'mQuestion'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'mFollowCount'");
    target.mFollowCount = finder.castView(view, R.id.tv2, "field 'mFollowCount'");
    view = finder.findRequiredView(source, R.id.tv3, "field 'mAnswerCount'");
    target.mAnswerCount = finder.castView(view, R.id.tv3, "field 'mAnswerCount'");
  }

  /**
   * This clears references only; the container keeps its click listener.
   */
  @Override public void reset(T target) {
    target.mBox = null;
    target.mQuestion = null;
    target.mFollowCount = null;
    target.mAnswerCount = null;
  }
}
