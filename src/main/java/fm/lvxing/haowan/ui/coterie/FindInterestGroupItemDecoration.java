/*
 * Spaces the interest-group list. Every item gets itemSpacing on its left, right and top, and only
 * the last item also gets it below, so the gap between neighbours stays one spacing wide.
 */
package fm.lvxing.haowan.ui.coterie;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class FindInterestGroupItemDecoration extends RecyclerView.ItemDecoration {
  final FindInterestGroupActivity activity;

  FindInterestGroupItemDecoration(FindInterestGroupActivity activity) {
    this.activity = activity;
  }

  @Override
  public void getItemOffsets(
    Rect outRect,
    View view,
    RecyclerView parent,
    RecyclerView.State state
  ) {
  // The base call clears outRect first, so bottom stays zero unless the last-item branch sets it.
  super.getItemOffsets(outRect,view,parent,state);
    outRect.left = activity.itemSpacing;
    outRect.right = activity.itemSpacing;
    outRect.top = activity.itemSpacing;
    if (activity.adapter != null) {
            // Example: with 5 items and a spacing of 8, only layout position 4 gets an 8-pixel
            // bottom. With no adapter, no item does.
            if (parent.getChildLayoutPosition(view) == activity.adapter.getItemCount() - 1) {
                outRect.bottom = activity.itemSpacing;
            }
        }
  }
}
