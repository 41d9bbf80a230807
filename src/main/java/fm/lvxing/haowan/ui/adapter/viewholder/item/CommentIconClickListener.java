/*
 * Debounced click handler for a comment row's icon. The tap is handed to the item's iconClick, and
 * the base class drops a repeat tap arriving before the next frame.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommentIconClickListener extends DebouncingOnClickListener {
  final HaowanListCommentHolderItem$$ViewInjector injector;
  final HaowanListCommentHolderItem item;

  CommentIconClickListener(HaowanListCommentHolderItem$$ViewInjector injector, HaowanListCommentHolderItem item) {
    this.injector = injector;
    this.item = item;
  }

  /**
   * The clicked view is ignored, so the stored item alone decides the action.
   */
  @Override public void doClick(View p0) {
    item.iconClick();
  }
}
