/*
 * Implements ButterKnife's Injector for HaowanListCommentHolderItem: inject finds the required tv1
 * view, stores it in mComment and gives that same view a click listener built from this injector
 * and the target, and reset nulls mComment.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class HaowanListCommentHolderItem$$ViewInjector<T extends HaowanListCommentHolderItem> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv1, "field 'mComment' and method 'iconClick'");
    target.mComment = finder.castView(view, R.id.tv1, "field 'mComment'");
    view.setOnClickListener(
      new CommentIconClickListener(this, target)
    );
  }

  @Override public void reset(T target) {
    target.mComment = null;
  }
}
