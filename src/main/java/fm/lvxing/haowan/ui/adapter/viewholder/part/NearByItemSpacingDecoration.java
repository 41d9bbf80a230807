/*
 * Adds a left gap between RecyclerView items, reading the gap size through the near-by holder's
 * context.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import fm.lvxing.tejia.R;

class NearByItemSpacingDecoration extends RecyclerView.ItemDecoration {
    final NearByItemViewHolder holder;

    NearByItemSpacingDecoration(NearByItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void getItemOffsets(Rect outRect, View v, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, v, parent, state);
        int position = parent.getChildLayoutPosition(v);
        // Position 0 gets no gap, so spacing appears only between neighbours; a view with no
        // position (-1) is skipped as well.
        if (position > 0) {
            outRect.left = this.holder.context.getResources().getDimensionPixelSize(R.dimen.item_decoration_1);
        }

    }
}
