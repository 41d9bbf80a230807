/*
 * Debounced click handler for the icon in the "more comments" row. The tap is forwarded to the
 * item's iconClick, and rapid repeat taps are collapsed by the base class.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommentMoreIconClickListener extends DebouncingOnClickListener {
  final HaowanListCommentMoreHolderItem$$ViewInjector injector;
  final HaowanListCommentMoreHolderItem item;

  CommentMoreIconClickListener(HaowanListCommentMoreHolderItem$$ViewInjector injector, HaowanListCommentMoreHolderItem item) {
    this.injector = injector;
    this.item = item;
  }

  /**
   * The view argument is unused, so the handler depends only on the stored item.
   */
  @Override public void doClick(View p0) {
    item.iconClick();
  }
}
