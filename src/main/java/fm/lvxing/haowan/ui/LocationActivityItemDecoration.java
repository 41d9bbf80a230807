/*
 * Adds spacing around LocationActivity's RecyclerView items according to the adapter's view type.
 * Type 0 gets no spacing and type 1 gets only bottom space. Other types get side and bottom space,
 * but only when they sit in a single span of a StaggeredGridLayoutManager; null or full-span
 * layout params get nothing.
 */
package fm.lvxing.haowan.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

class LocationActivityItemDecoration extends RecyclerView.ItemDecoration {

    final LocationActivity activity;

    LocationActivityItemDecoration(LocationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int itemPosition = parent.getChildAdapterPosition(view);
        if (activity.adapter.getItemViewType(itemPosition) != 0) {
            if (activity.adapter.getItemViewType(itemPosition) == 1) {
                outRect.bottom = activity.spacing * 2;
            } else {
                StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();

                if (lp != null && !lp.isFullSpan()) {
                    // Each column gets the double gap on its outer side and the single gap on its
                    // inner side. With spacing 4, column 0 has left 8 and right 4 and the other
                    // column has left 4 and right 8. The gap between columns then adds up to 8,
                    // matching the edges.
                    if (lp.getSpanIndex() == 0) {
                        outRect.left = activity.spacing * 2;
                        outRect.right = activity.spacing;
                    } else {
                        outRect.left = activity.spacing;
                        outRect.right = activity.spacing * 2;
                    }
                    outRect.bottom = activity.spacing * 2;
                }
            }
        }
    }
}
