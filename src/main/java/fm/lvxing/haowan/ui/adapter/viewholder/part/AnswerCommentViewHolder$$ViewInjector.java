/*
 * Binds the views of an answer comment row to an AnswerCommentViewHolder. inject looks up each id
 * in the source, casts the view into the matching field and attaches listeners, and reset clears
 * the fields again.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.view.View;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class AnswerCommentViewHolder$$ViewInjector<T extends AnswerCommentViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is missing from the layout. The same
    // row view then gets both a click and a long-click listener, each built from this injector and
    // the target.
    view = finder.findRequiredView(source, R.id.relativeLayout1, "field 'mBox', method 'actionReply', and method 'actionRemove'");
    target.mBox = finder.castView(view, R.id.relativeLayout1, "field 'mBox'");
    view.setOnClickListener(
      new AnswerCommentReplyClick(this, target)
    );
    view.setOnLongClickListener(
      new AnswerCommentRemoveLongClick(this, target)
    );
    view = finder.findRequiredView(source, R.id.circleImage1, "field 'mCircleImageView' and method 'toUserCenter'");
    target.mCircleImageView = finder.castView(view, R.id.circleImage1, "field 'mCircleImageView'");
    view.setOnClickListener(
      new AnswerCommentUserClick(this, target)
    );
    // These four views carry no listeners, so a lookup and a cast is all they need.
    target.mSplit = finder.castView(finder.findRequiredView(source, R.id.img1, "field 'mSplit'"), R.id.img1, "field 'mSplit'");
    target.mName = finder.castView(finder.findRequiredView(source, R.id.tv1, "field 'mName'"), R.id.tv1, "field 'mName'");
    target.mTime = finder.castView(finder.findRequiredView(source, R.id.tv2, "field 'mTime'"), R.id.tv2, "field 'mTime'");
    target.mComment = finder.castView(finder.findRequiredView(source, R.id.tv3, "field 'mComment'"), R.id.tv3, "field 'mComment'");
  }

  /**
   * Only the fields are cleared here; listeners already set on the views stay attached to them.
   */
  @Override public void reset(T target) {
    target.mBox = null;
    target.mCircleImageView = null;
    target.mSplit = null;
    target.mName = null;
    target.mTime = null;
    target.mComment = null;
  }
}
