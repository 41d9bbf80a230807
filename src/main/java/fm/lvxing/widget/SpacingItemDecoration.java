/*
 * Gives every item fixed left, right and bottom spacing, and top spacing only to layout positions
 * 0 and 1. With a header enabled, position 0 gets no spacing at all and the top spacing moves to
 * positions 1 and 2.
 */
package fm.lvxing.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    int top = 0;
    int left = 0;
    int right = 0;
    int bottom = 0;

    private boolean hasHeader = false;

    public SpacingItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildLayoutPosition(view);

        if (hasHeader) {
            if (pos > 0) {
                // With a header at 0, the first two items sit at positions 1 and 2, so only they
                // get top spacing.
                outRect.top = pos < 3 ? top : 0;
                outRect.bottom = bottom;
                outRect.left = left;
                outRect.right = right;
            } else {
                outRect.right = 0;
                outRect.left = 0;
                outRect.bottom = 0;
                outRect.top = 0;
            }
        } else {
            outRect.top = pos < 2 ? top : 0;
            outRect.bottom = bottom;
            outRect.left = left;
            outRect.right = right;
        }
    }

    public void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }
}
