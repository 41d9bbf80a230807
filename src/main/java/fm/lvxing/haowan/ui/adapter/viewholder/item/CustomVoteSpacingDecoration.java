/*
 * Adds a gap between vote items by giving each item after the first an 8dp left offset. The dp
 * value is converted to pixels with the item's inflater context.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import fm.lvxing.util.CommonUtils;

class CustomVoteSpacingDecoration extends RecyclerView.ItemDecoration {
  final HaowanListCustomVoteHolderItem item;

  CustomVoteSpacingDecoration(HaowanListCustomVoteHolderItem item) {
    this.item = item;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);
    // Position 0 keeps zero offset, so the row starts flush. A view without an adapter position
    // (-1) also gets no gap.
    if (parent.getChildAdapterPosition(view) > 0) {
      outRect.left = CommonUtils.dipToPxInt(item.inflater.getContext(), 8f);
    }
  }
}
