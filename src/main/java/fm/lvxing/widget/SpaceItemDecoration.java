/*
 * Item decoration that adds spacing around RecyclerView items and can paint one background color
 * beneath them. In mode 1, spacing follows a three-column grid and the third column gets no right
 * gap. In other modes every item gets all four gaps, with an option to drop the last item's right
 * gap.
 */
package fm.lvxing.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int left;
    private int top;
    private int right;
    private int bottom;
    private int layoutMode;//1 grid of three columns, otherwise list
    /**
     * -1 means no background; because -1 is also opaque white as a color int, white cannot be
     * drawn this way.
     */
    private int backgroundColor = -1;
    private boolean ignoreLastRightMargin = false;

    public SpaceItemDecoration(int space, int layoutMode) {
        this.left = space;
        this.top = space;
        this.right = space;
        this.bottom = space;
        this.layoutMode = layoutMode;
    }

    public SpaceItemDecoration(int left, int top, int right, int bottom, int layoutMode) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.layoutMode = layoutMode;
    }

    public SpaceItemDecoration(int left, int top, int right, int bottom, boolean ignoreLastRightMargin, int layoutMode) {
        this(left, top, right, bottom, layoutMode);
        this.ignoreLastRightMargin = ignoreLastRightMargin;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (layoutMode == 1) {
            // The column comes from the layout position: position 7 gives 7 % 3 = 1 and gets right
            // and bottom spacing; position 8 gives column 2 and gets only bottom spacing.
            int index = parent.getChildLayoutPosition(view) % 3;
            switch (index) {
                case 0:
                case 1:
                    outRect.right = right;
                    outRect.bottom = bottom;
                    break;
                case 2:
                    outRect.bottom = bottom;
                    break;
            }
        } else {
            outRect.left = left;
            outRect.top = top;
            // Reads the adapter's count on each call; when the option is set, the final item gets
            // no right gap.
            if (ignoreLastRightMargin && parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount() - 1) {
                outRect.right = 0;
            } else {
                outRect.right = right;
            }
            outRect.bottom = bottom;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // drawColor fills the whole canvas, which lands beneath the items because onDraw runs
        // before they are drawn.
        if (backgroundColor != -1)
            c.drawColor(backgroundColor);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {

        int childtotalcount = parent.getChildCount() - 1;
    }
}
