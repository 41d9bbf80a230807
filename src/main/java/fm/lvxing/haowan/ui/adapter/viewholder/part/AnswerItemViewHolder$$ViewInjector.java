/*
 * Binds AnswerItemViewHolder's four view fields by id and wires the avatar and the row container
 * to its user-page and question handlers; reset clears the fields.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import fm.lvxing.tejia.R;

public class AnswerItemViewHolder$$ViewInjector<T extends fm.lvxing.haowan.ui.adapter.viewholder.part.AnswerItemViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // img1 here is the divider that the holder shows or hides for each row.
    view = finder.findRequiredView(source, R.id.img1, "field 'mSplit'");
    target.mSplit = finder.castView(view, R.id.img1, "field 'mSplit'");
    // A missing id or a view that is not a CircleImageView fails injection, with the quoted names
    // in the message.
    view = finder.findRequiredView(source, R.id.circleImage1, "field 'mAnswerer' and method 'toUserCenter'");
    target.mAnswerer = finder.castView(view, R.id.circleImage1, "field 'mAnswerer'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.toUserCenter();
        }
      });
    view = finder.findRequiredView(source, R.id.tv4, "field 'mAnswer'");
    target.mAnswer = finder.castView(view, R.id.tv4, "field 'mAnswer'");
    view = finder.findRequiredView(source, R.id.tv5, "field 'mVoteCount'");
    target.mVoteCount = finder.castView(view, R.id.tv5, "field 'mVoteCount'");
    // relativeLayout1 is looked up only to take a click listener. No field keeps it, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.relativeLayout1, "method 'toQuestion'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.toQuestion();
        }
      });
  }

  @Override public void reset(T target) {
    target.mSplit = null;
    target.mAnswerer = null;
    target.mAnswer = null;
    target.mVoteCount = null;
  }
}
