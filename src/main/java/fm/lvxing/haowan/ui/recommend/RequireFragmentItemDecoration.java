/*
 * Adds the fragment's spacing as top offset above each list item whose adapter view type is 0;
 * other view types get no offset.
 */
package fm.lvxing.haowan.ui.recommend;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class RequireFragmentItemDecoration extends RecyclerView.ItemDecoration {
    final RequireRecommendFragment fragment;

    RequireFragmentItemDecoration(RequireRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base call sets all four offsets to zero, so only the top value can be non-zero
        // afterwards.
        super.getItemOffsets(outRect, view, parent, state);

        // Layout position is used so the check matches the item's current place in the layout.
        int position = parent.getChildLayoutPosition(view);

        if (fragment.adapter.getItemViewType(position) == 0) {
            outRect.top = fragment.spacing;
        }
    }
}
