/*
 * Sets padding only for adapter items of view type 2 in DestinationsActivity, positioning them by
 * column and row. Items of any other view type get no offsets from this decoration.
 */
package fm.lvxing.haowan.ui.coterie;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class GridItemSpacingDecoration extends RecyclerView.ItemDecoration {
  final DestinationsActivity activity;
  final GridLayoutManager manager;
  final int spacing;
  final int topSpacing;

  GridItemSpacingDecoration(DestinationsActivity activity, GridLayoutManager manager, int spacing,
      int topSpacing) {    
    super();
    this.activity = activity;
    this.manager = manager;
    this.spacing = spacing;
    this.topSpacing = topSpacing;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    final int pos = parent.getChildAdapterPosition(view);
    if (activity.adapter.getItemViewType(pos) == 2) {
      final int p = activity.adapter.getDataIndex(pos);
      // Horizontal padding depends on the item's column.
      switch (p % manager.getSpanCount()) {
        case 0:
          outRect.left = spacing * 4;
          outRect.right = spacing;
          break;
        case 1:
          outRect.left = spacing * 3;
          outRect.right = spacing * 2;
          break;
        case 2:
          outRect.left = spacing * 2;
          outRect.right = spacing * 3;
          break;
        case 3:
          outRect.left = spacing;
          outRect.right = spacing * 4;
          break;
      }

      // Items in the first row, where the data index is below the span count, get 4×spacing on
      // top. Later rows get topSpacing.
      outRect.top = p < manager.getSpanCount() ? spacing * 4 : topSpacing;
      // A bottom offset of 4×spacing is added only for items the adapter reports as being in the
      // last row.
      if (activity.adapter.isLastRowItem(pos, manager.getSpanCount())) {
        outRect.bottom = spacing * 4;
      }
    }
  }
}
