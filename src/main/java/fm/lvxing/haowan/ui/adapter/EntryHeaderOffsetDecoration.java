/*
 * Sets item offsets for a RecyclerView that treats adapter positions in pairs. Odd positions get a
 * 14dp left gap, and every position after the first two gets a 12dp top gap.
 */
package fm.lvxing.haowan.ui.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import fm.lvxing.util.CommonUtils;

class EntryHeaderOffsetDecoration extends RecyclerView.ItemDecoration {
    final HaowanEntryAdapter.ExploreTagPagerAdapter holder;

    EntryHeaderOffsetDecoration(HaowanEntryAdapter.ExploreTagPagerAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        // Odd positions 1, 3, 5 get the left gap, while even ones keep the base class offset of
        // zero. In Java -1 % 2 is -1, so a view with no adapter position (-1) gets no gap.
        if (pos % 2 == 1) {
            outRect.left = CommonUtils.dipToPxInt(parent.getContext(), 14.0f);
        }

        // Positions 0 and 1 get no top gap, so the first pair sits flush with the top of the list.
        if (pos > 1) {
            outRect.top = CommonUtils.dipToPxInt(parent.getContext(), 12.0f);
        }
    }
}
