/*
 * Spaces the staggered share grid. First-row items get five times itemSpacing above them and every
 * other item gets one, while all items get one itemSpacing below, left and right.
 */
package fm.lvxing.haowan.ui.coterie;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

class InterestShareItemDecoration extends RecyclerView.ItemDecoration {
  final InterestShareFragment fragment;
  final StaggeredGridLayoutManager layoutManager;

  InterestShareItemDecoration(InterestShareFragment fragment, StaggeredGridLayoutManager layoutManager) {
    this.fragment = fragment;
    this.layoutManager = layoutManager;
  }

  @Override
  public void getItemOffsets(
    Rect outRect,
    View view,
    RecyclerView parent,
    RecyclerView.State state
  ) {
    int position = parent.getChildAdapterPosition(view);
            // Only the length of this array is read below, and it equals the span count. The
            // returned positions themselves are never compared.
            int[] firstVisibleItems = layoutManager.findFirstVisibleItemPositions(new int[layoutManager.getSpanCount()]);
            // items whose position is below the span count form the first row
            boolean isFirst = false;
            // A view with no adapter position yields -1, matches no index, and gets the ordinary
            // spacing.
            for (int i = 0; i < firstVisibleItems.length; i++) {
                if (position == i) {
                    isFirst = true;
                }
            }
            // Example: with 2 spans and a spacing of 4, positions 0 and 1 get a top of 20, and
            // position 2 gets a top of 4.
            if (isFirst) {
                outRect.top = 5 * fragment.itemSpacing;
                outRect.bottom = fragment.itemSpacing;
                outRect.right = fragment.itemSpacing;
                outRect.left = fragment.itemSpacing;
            } else {
                outRect.bottom = fragment.itemSpacing;
                outRect.right = fragment.itemSpacing;
                outRect.left = fragment.itemSpacing;
                outRect.top = fragment.itemSpacing;
            }
  }
}
