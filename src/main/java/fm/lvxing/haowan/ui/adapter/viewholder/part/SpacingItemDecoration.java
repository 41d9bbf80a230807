/*
 * Adds horizontal gaps between items, doubled before the first item and after the last.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class SpacingItemDecoration extends RecyclerView.ItemDecoration {
  final InterestGroupsViewHolder owner;

  SpacingItemDecoration(InterestGroupsViewHolder owner, int spacing) {
    super();
    this.owner = owner;
    this.spacing = spacing;
  }

  private final int spacing;

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    int pos = parent.getChildAdapterPosition(view);
    // With spacing 8 and three items, the left offsets are 16, 8, 8 and the right offsets 0, 0,
    // 16; a lone item gets 16 on both sides.
    if (pos > 0) {
      outRect.left = spacing;
    } else { // first
      outRect.left = spacing * 2;
    }
    if (pos == (parent.getAdapter().getItemCount() - 1)) { // last
      outRect.right = spacing * 2;
    }
  }
}
