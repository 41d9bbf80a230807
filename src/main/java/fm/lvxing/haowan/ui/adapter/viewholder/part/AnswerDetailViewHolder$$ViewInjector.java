/*
 * Binds AnswerDetailViewHolder's annotated fields to views found by id in the given source, and
 * wires three of those views to its handler methods; reset clears the fields again.
 * ButterKnife.inject calls inject once per holder, so every field is set before any handler can
 * fire.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import fm.lvxing.tejia.R;

public class AnswerDetailViewHolder$$ViewInjector<T extends fm.lvxing.haowan.ui.adapter.viewholder.part.AnswerDetailViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field and method if the layout has no
    // view with this id. A layout change that drops an id therefore breaks injection instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.circleImage1, "field 'mCircleImageView' and method 'toUserCenter'");
    // castView checks that the found view has the field's declared type, here CircleImageView, and
    // fails with the quoted name if it does not.
    target.mCircleImageView = finder.castView(view, R.id.circleImage1, "field 'mCircleImageView'");
    // The debouncing listener drops a second tap that lands before the first has been handled, so
    // a quick double tap on the avatar calls toUserCenter once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.toUserCenter();
        }
      });
    view = finder.findRequiredView(source, R.id.tv1, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.tv1, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'mSignature'");
    target.mSignature = finder.castView(view, R.id.tv2, "field 'mSignature'");
    view = finder.findRequiredView(source, R.id.tv3, "field 'mEditTime'");
    target.mEditTime = finder.castView(view, R.id.tv3, "field 'mEditTime'");
    view = finder.findRequiredView(source, R.id.tv4, "field 'mAnswerContext'");
    target.mAnswerContext = finder.castView(view, R.id.tv4, "field 'mAnswerContext'");
    // tv5 is both the vote count field and the vote button, and the holder passes this same view
    // back to its listener on a click.
    view = finder.findRequiredView(source, R.id.tv5, "field 'mVote' and method 'actionVote'");
    target.mVote = finder.castView(view, R.id.tv5, "field 'mVote'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.actionVote();
        }
      });
    view = finder.findRequiredView(source, R.id.tv6, "field 'mUnVote' and method 'actionUnVote'");
    target.mUnVote = finder.castView(view, R.id.tv6, "field 'mUnVote'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.actionUnVote();
        }
      });
    view = finder.findRequiredView(source, R.id.tv7, "field 'mFavoriteCount'");
    target.mFavoriteCount = finder.castView(view, R.id.tv7, "field 'mFavoriteCount'");
    view = finder.findRequiredView(source, R.id.tv8, "field 'mReplyCount'");
    target.mReplyCount = finder.castView(view, R.id.tv8, "field 'mReplyCount'");
    // hCustomTagGroup is the container that the holder clears and refills with one image item per
    // picture on each bind.
    view = finder.findRequiredView(source, R.id.hCustomTagGroup, "field 'mImageGroup'");
    target.mImageGroup = finder.castView(view, R.id.hCustomTagGroup, "field 'mImageGroup'");
  }

  /**
   * Drops the view references only; the click listeners set in inject stay attached to the views.
   */
  @Override public void reset(T target) {
    target.mCircleImageView = null;
    target.mUserName = null;
    target.mSignature = null;
    target.mEditTime = null;
    target.mAnswerContext = null;
    target.mVote = null;
    target.mUnVote = null;
    target.mFavoriteCount = null;
    target.mReplyCount = null;
    target.mImageGroup = null;
  }
}
