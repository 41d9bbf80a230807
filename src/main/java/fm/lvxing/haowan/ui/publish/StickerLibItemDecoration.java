/*
 * Sets spacing for StickerLibActivity's sticker grid from the adapter type at each position.
 * Category headers get only a left inset, and sticker items get a small margin on every side.
 */
package fm.lvxing.haowan.ui.publish;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import fm.lvxing.util.CommonUtils;

class StickerLibItemDecoration extends RecyclerView.ItemDecoration {
    final StickerLibActivity activity;
    StickerLibItemDecoration(StickerLibActivity activity) {
        this.activity = activity;
    }
    @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base call sets outRect to zero, so any side not assigned below stays 0.
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildLayoutPosition(view);
        if (activity.stickerAdapter.isCategory(position)) {
            // 标题项只偏移左边距12dp
            outRect.left = CommonUtils.dipToPxInt(activity, 12);
        } else if (!activity.stickerAdapter.isCategory(position)) {
            // Sticker items get 3dp on all four sides.
            int itemMargin = CommonUtils.dipToPxInt(activity, 3);
            outRect.bottom = itemMargin;
            outRect.top = itemMargin;
            outRect.right = itemMargin;
            outRect.left = itemMargin;

            // Items where isBoundAt is true get an 18dp bottom instead of 3dp, which widens the
            // gap below them.
            if (activity.stickerAdapter.isBoundAt(position)) {
                outRect.bottom = CommonUtils.dipToPxInt(activity, 18);
            }
        }
    }
}
