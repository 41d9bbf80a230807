/*
 * Gives every RecyclerView item except the first an 8dp left gap, so items are spaced apart with
 * nothing before the leading one; only the adapter position decides the offset.
 */
package fm.lvxing.haowan.ui.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import fm.lvxing.util.CommonUtils;

class EntrySectionOffsetDecoration extends RecyclerView.ItemDecoration {
    final HaowanEntryAdapter.HaowanViewHolder section;

    EntrySectionOffsetDecoration(HaowanEntryAdapter.HaowanViewHolder section) {
        this.section = section;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);

        // Position 0 keeps the base zero offset, and so does a view with no adapter position, for
        // which getChildAdapterPosition returns -1.
        if (pos > 0) {
            outRect.left = CommonUtils.dipToPxInt(parent.getContext(), 8.0f);
        }
    }
}
