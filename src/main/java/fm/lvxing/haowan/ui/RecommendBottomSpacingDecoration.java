/*
 * Adds a bottom gap under every row of the recommendation list except the last, so space appears
 * only between rows.
 */
package fm.lvxing.haowan.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import fm.lvxing.tejia.R;

class RecommendBottomSpacingDecoration extends RecyclerView.ItemDecoration {
    final UserRecommendForFollowActivity activity;

    RecommendBottomSpacingDecoration(UserRecommendForFollowActivity userRecommendForFollowActivity) {
        this.activity = userRecommendForFollowActivity;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        // Example: with 5 items, positions 0 to 3 get the item_decoration_3 gap and position 4
        // gets none; a view with no adapter position (-1) is also below the bound and gets the
        // gap.
        if (recyclerView.getChildAdapterPosition(view) < this.activity.userAdapter.getItemCount() - 1) {
            rect.bottom = this.activity.getResources().getDimensionPixelSize(R.dimen.item_decoration_3);
        }
    }
}
