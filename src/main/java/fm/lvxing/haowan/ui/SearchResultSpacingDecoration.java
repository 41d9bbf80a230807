/*
 * Adds spacing above each row that the adapter reports as a history item. Other rows, and the
 * other edges, keep the offsets passed in.
 */
package fm.lvxing.haowan.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class SearchResultSpacingDecoration extends RecyclerView.ItemDecoration {

    final GlobalSearchActivity activity;
    final int spacing;

    SearchResultSpacingDecoration(GlobalSearchActivity activity, int spacing) {
        this.activity = activity;
        this.spacing = spacing;
    }

    @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (activity.resultAdapter.isHistoryItem(position)) {
            // The spacing is applied as a top offset in pixels.
            outRect.top = spacing;
        }
    }
}
