/*
 * Assigns QuestionDetailViewHolder's five view fields from a source view and attaches click
 * listeners to the avatar and the follow button; reset nulls the fields again.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;
import fm.lvxing.widget.CircleImageView;

public class QuestionDetailViewHolder$$ViewInjector<T extends QuestionDetailViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The avatar field is assigned before its click listener is attached, and the listener
    // receives both this injector and the target holder.
    view = finder.findRequiredView(source, R.id.circleImage1, "field 'mCircleImageView' and method 'toUserCenter'");
    target.mCircleImageView = finder.castView(view, R.id.circleImage1, "field 'mCircleImageView'");
    view.setOnClickListener(new QuestionDetailUserClick(this, target));
    view = finder.findRequiredView(source, R.id.tv1, "field 'mQuestion'");
    target.mQuestion = finder.castView(view, R.id.tv1, "field 'mQuestion'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'mFollowCount'");
    target.mFollowCount = finder.castView(view, R.id.tv2, "field 'mFollowCount'");
    view = finder.findRequiredView(source, R.id.tv3, "field 'mAnswerCount'");
    target.mAnswerCount = finder.castView(view, R.id.tv3, "field 'mAnswerCount'");
    // The follow button gets a QuestionDetailFollowClick in the same way, while the other three
    // views carry no listener.
    view = finder.findRequiredView(source, R.id.tv4, "field 'mFollowBtn' and method 'followQuestion'");
    target.mFollowBtn = finder.castView(view, R.id.tv4, "field 'mFollowBtn'");
    view.setOnClickListener(new QuestionDetailFollowClick(this, target));
  }

  /**
   * Only the fields are cleared; the click listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.mCircleImageView = null;
    target.mQuestion = null;
    target.mFollowCount = null;
    target.mAnswerCount = null;
    target.mFollowBtn = null;
  }
}
