/*
 * Fills TipEntryViewHolder's view fields from a source by id and wires click handlers; it is the
 * injector that ButterKnife.inject uses for that holder. Each required lookup fails with the given
 * description when the id is missing, and castView reports a wrong view type with the same
 * description. Four views (the avatar, tv4, tv6 and relativeLayout1) also get listener objects
 * built from this injector and the target. relativeLayout1 is found only for its listener and is
 * not stored. reset nulls the stored fields.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;
import fm.lvxing.widget.CustomTagFlowGroupView;
import fm.lvxing.widget.RoundRectImageView;

/**
 * T may be TipEntryViewHolder or a subclass; the listener objects receive the target itself.
 */
public class TipEntryViewHolder$$ViewInjector<T extends fm.lvxing.haowan.ui.adapter.viewholder.part.TipEntryViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // view keeps the found view so that a listener can be attached to it after the field is cast.
    view = (View) finder.findRequiredView(source, R.id.roundRectImageView, "field 'mCreaterAvatar' and method 'toUserCenter'");
    target.mCreaterAvatar = (RoundRectImageView) finder.castView(view, R.id.roundRectImageView, "field 'mCreaterAvatar'");
    view.setOnClickListener(
      new fm.lvxing.haowan.ui.adapter.viewholder.part.TipEntryUserClick(this, target));
    // Views without handlers are found and cast in one expression.
    target.mEventGroup = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relativeLayout2, "field 'mEventGroup'"), R.id.relativeLayout2, "field 'mEventGroup'");
    target.mSplit = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img2, "field 'mSplit'"), R.id.img2, "field 'mSplit'");
    target.mCreaterName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv1, "field 'mCreaterName'"), R.id.tv1, "field 'mCreaterName'");
    target.mCreateTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv2, "field 'mCreateTime'"), R.id.tv2, "field 'mCreateTime'");
    target.mEditContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv3, "field 'mEditContent'"), R.id.tv3, "field 'mEditContent'");
    view = (View) finder.findRequiredView(source, R.id.tv4, "field 'mAgreeCount' and method 'toLike'");
    target.mAgreeCount = (TextView) finder.castView(view, R.id.tv4, "field 'mAgreeCount'");
    view.setOnClickListener(
      new fm.lvxing.haowan.ui.adapter.viewholder.part.TipEntryLikeClick(this, target));
    target.mCommentCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv5, "field 'mCommentCount'"), R.id.tv5, "field 'mCommentCount'");
    view = (View) finder.findRequiredView(source, R.id.tv6, "field 'mCommentCountDescription' and method 'toShowComment'");
    target.mCommentCountDescription = (TextView) finder.castView(view, R.id.tv6, "field 'mCommentCountDescription'");
    view.setOnClickListener(
      new fm.lvxing.haowan.ui.adapter.viewholder.part.TipEntryCommentClick(this, target));
    target.mCommentOne = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv7, "field 'mCommentOne'"), R.id.tv7, "field 'mCommentOne'");
    target.mCommentTwo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv8, "field 'mCommentTwo'"), R.id.tv8, "field 'mCommentTwo'");
    target.mList = (CustomTagFlowGroupView) finder.castView((View) finder.findRequiredView(source, R.id.customTagFlowGroup, "field 'mList'"), R.id.customTagFlowGroup, "field 'mList'");
    // Looked up only for its click handler, so reset has no field to clear for it.
    view = (View) finder.findRequiredView(source, R.id.relativeLayout1, "method 'toTipDetail'");
    view.setOnClickListener(
      new fm.lvxing.haowan.ui.adapter.viewholder.part.TipEntryDetailClick(this, target));
  }

  /**
   * Clears all twelve fields but leaves the click listeners on the views.
   */
  @Override public void reset(T target) {
    target.mCreaterAvatar = null;
    target.mEventGroup = null;
    target.mSplit = null;
    target.mCreaterName = null;
    target.mCreateTime = null;
    target.mEditContent = null;
    target.mAgreeCount = null;
    target.mCommentCount = null;
    target.mCommentCountDescription = null;
    target.mCommentOne = null;
    target.mCommentTwo = null;
    target.mList = null;
  }
}
