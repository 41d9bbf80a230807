/*
 * Implements ButterKnife's Injector for HaowanListCommentMoreHolderItem: inject finds the required
 * tv1 view, stores it in mCommentMore and sets on it a click listener built from this injector and
 * the target, and reset nulls mCommentMore.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class HaowanListCommentMoreHolderItem$$ViewInjector<T extends HaowanListCommentMoreHolderItem> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv1, "field 'mCommentMore' and method 'iconClick'");
    target.mCommentMore = finder.castView(view, R.id.tv1, "field 'mCommentMore'");
    view.setOnClickListener(
      new CommentMoreIconClickListener(this, target)
    );
  }

  @Override public void reset(T target) {
    target.mCommentMore = null;
  }
}
