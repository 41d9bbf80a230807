/*
 * Arranges child views left to right in rows that wrap when the next child would pass the right
 * padding, with an optional limit on the number of rows. Children are positioned during onMeasure:
 * it measures them, resets the row cursor and rowCount, then feeds each child to layoutChild,
 * which returns the x cursor for the next child. A returned -1 means the row limit was reached,
 * and every later child is then set GONE and remembered so a later pass can show it again. The
 * height is the spec height under EXACTLY, otherwise it comes from the lowest placed child.
 */
package fm.lvxing.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.HashSet;
import java.util.Set;

import fm.lvxing.tejia.R;

public class CustomTagFlowGroupView extends RelativeLayout {
    /**
     * When true, the last child is placed by layoutLastChild and pushed against the right edge
     * instead of following the cursor.
     */
    private boolean fillLastChild = true;
    /**
     * Top of the row being filled; shared by the layout helpers and reset on each measure pass.
     */
    private int rowTop;
    private boolean ignoreLeftMargin;
    private boolean ignoreRightMargin;
    private boolean ignoreBottomMargin;
    private boolean ignoreTopMargin;
    /**
     * Number of row breaks made so far in this pass; the first row is 0.
     */
    private int rowCount = 0;
    /**
     * A value of 0 or less means any number of rows.
     */
    private int maxRows;
    /**
     * Holds only children this view itself set GONE for the row limit, so that they can be made
     * VISIBLE again without touching children hidden by other code.
     */
    private final Set<View> hiddenByRowLimit = new HashSet<View>();

    public CustomTagFlowGroupView(Context context) {
        super(context);
    }

    public CustomTagFlowGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 5 sets a shared default for all four ignore flags, and indices 1 to 4 then
        // override single sides. For example, 5 true and 3 false ignores the left, top and bottom
        // margins but keeps the right one.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTagFlowGroupView);
        fillLastChild = typedArray.getBoolean(0, true);
        ignoreBottomMargin = ignoreTopMargin =
                ignoreLeftMargin = ignoreRightMargin = typedArray.getBoolean(5, false);
        ignoreLeftMargin = typedArray.getBoolean(1, ignoreLeftMargin);
        ignoreRightMargin = typedArray.getBoolean(3, ignoreRightMargin);
        ignoreTopMargin = typedArray.getBoolean(2, ignoreTopMargin);
        ignoreBottomMargin = typedArray.getBoolean(4, ignoreBottomMargin);
        maxRows = typedArray.getInteger(6, 0);
        typedArray.recycle();
    }

    /**
     * This does not request a layout, so the new flags only take effect at the next measure pass.
     */
    public void setIgnoreMargins(boolean left, boolean top, boolean right, boolean bottom) {
        ignoreLeftMargin = left;
        ignoreTopMargin = top;
        ignoreRightMargin = right;
        ignoreBottomMargin = bottom;
    }

    /**
     * Left empty because onMeasure has already placed every child with child.layout; the
     * RelativeLayout rules are not applied.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no children, the RelativeLayout sizing is used unchanged.
        if (getChildCount() < 1)
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        else {
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            // Measured sizes must exist before placement, since every right and bottom edge below
            // is derived from them.
            measureChildren(widthMeasureSpec, heightMeasureSpec);

            int currentRight = getPaddingLeft();
            rowTop = getPaddingTop();

            // This is the rightmost x a child may reach in parent coordinates, not a width.
            int availableWidth = widthSize - getPaddingRight();
            rowCount = 0;
            // Each call feeds its returned cursor into the next one, so a single -1 hides every
            // remaining child.
            for (int i = 0; i < getChildCount(); i++)
                currentRight = layoutChild(i, currentRight, availableWidth);

            // The width is always the spec size. The height adds the vertical padding to the
            // lowest child bottom plus margin.
            setMeasuredDimension(widthSize,
                    heightMode == MeasureSpec.EXACTLY ? heightSize : getRowsHeight() + getPaddingTop() + getPaddingBottom());
        }
    }

    /**
     * Lays out child i at the cursor and returns the x for the next child, which is its right edge
     * plus right margin, or -1 once the row limit is hit. The widthSize parameter is the right
     * limit passed in from onMeasure.
     */
    private int layoutChild(int i, int currentRight, int widthSize) {
        if (currentRight == -1) {
            if (getChildAt(i).getVisibility() != GONE)
                hiddenByRowLimit.add(getChildAt(i));
            getChildAt(i).setVisibility(GONE);
            return -1;
        }
        // Restores a child hidden for the row limit on an earlier pass, now that it is reached
        // again.
        if (hiddenByRowLimit.remove(getChildAt(i)))
            getChildAt(i).setVisibility(VISIBLE);
        if (i == getChildCount() - 1 && fillLastChild)
            return layoutLastChild(i, currentRight, widthSize);
        else {
            View child = getChildAt(i);
            MarginLayoutParams margins = (MarginLayoutParams) child.getLayoutParams();
            int top = rowTop;
            // The left margin is dropped only for a child at the very start of a row when
            // ignoreLeftMargin is set.
            if (currentRight > getPaddingLeft() || !ignoreLeftMargin)
                currentRight += margins.leftMargin;
            // The top margin is dropped only on the first row.
            if (rowTop > getPaddingTop() || !ignoreTopMargin)
                top += margins.topMargin;

            int right = currentRight + child.getMeasuredWidth();
            int bottom = top + child.getMeasuredHeight();
            int rightMargin = margins.rightMargin;
            // && binds tighter than ||, so this wraps if the child's own edge passes the limit, or
            // if its right margin does while right margins count. For example, with a limit of
            // 300, a cursor of 250 and a width of 60, right is 310 and the child wraps.
            if (margins.rightMargin + right > widthSize && !ignoreRightMargin || right > widthSize) {
                // The first child cannot wrap, so the else branch shrinks it to fit instead.
                if (i > 0) {
                    rowCount++;

                    // Because rowCount counts breaks, maxRows 2 lets the first break through, and
                    // the second break hides this child and stops the pass, leaving exactly two
                    // rows.
                    if (maxRows > 0 && rowCount >= maxRows) {
                        if (child.getVisibility() != GONE)
                            hiddenByRowLimit.add(child);
                        child.setVisibility(GONE);
                        return -1;
                    }

                    // 换行
                    currentRight = getPaddingLeft() + (ignoreLeftMargin ? 0 : margins.leftMargin);
                    // The new row starts below the lowest earlier child, including its bottom
                    // margin.
                    rowTop = getRowBottom(i);
                    top = rowTop + margins.topMargin;
                    right = currentRight + child.getMeasuredWidth();
                    bottom = top + child.getMeasuredHeight();

                    // If the child is still too wide alone on its new row, its LayoutParams width
                    // is cut to fit and right is clamped for this placement.
                    if (margins.rightMargin + right > widthSize && !ignoreRightMargin ||right > widthSize) {
                        rightMargin = ignoreRightMargin ? 0 : margins.rightMargin;
                        right = widthSize - rightMargin;
                        child.getLayoutParams().width = right-currentRight;
                    }
                } else {
                    // An over-wide first child is clamped to the limit the same way.
                    rightMargin = ignoreRightMargin ? 0 : margins.rightMargin;
                    right = widthSize - rightMargin;
                    child.getLayoutParams().width = right - currentRight;
                }
            }

            child.layout(currentRight, top, right, bottom);
            // After a clamp with ignored right margins, rightMargin is 0 here.
            currentRight = right + rightMargin;
        }
        return currentRight;
    }

    /**
     * With fillLastChild set, the last child is aligned to the row's right edge. If it cannot fit
     * after the cursor, it moves to a new row, or is set GONE when that row would pass maxRows.
     */
    private int layoutLastChild(int i, int currentRight, int widthSize) {
        View child = getChildAt(i);
        MarginLayoutParams margins = (MarginLayoutParams) child.getLayoutParams();
        int top = rowTop;
        // The right edge sits at the limit, minus the right margin unless margins are ignored.
        int right = ignoreRightMargin ? widthSize : widthSize - margins.rightMargin;
        if (rowTop > 0 || !ignoreTopMargin)
            top += margins.topMargin;
        int bottom = top + child.getMeasuredHeight();

        int left = right - child.getMeasuredWidth();
        if (currentRight > 0 || !ignoreLeftMargin)
            currentRight += margins.leftMargin;

        // For example, with a limit of 300, a width of 80 and no margin, left is 220; a cursor of
        // 240 means the child does not fit after the previous ones.
        if (left < currentRight)
            if (i == 0)
                child.getLayoutParams().width = right - currentRight;
            else {
                // The same row-limit rule as in layoutChild applies to the last child.
                rowCount++;
                if (maxRows > 0 && rowCount >= maxRows) {
                    if (child.getVisibility() != GONE)
                        hiddenByRowLimit.add(child);
                    child.setVisibility(GONE);
                    return -1;
                }
                // On the new row the child stays right-aligned unless its width reaches back past
                // the left start, in which case it is shrunk to span the row.
                currentRight = getPaddingLeft() + (ignoreLeftMargin ? 0 : margins.leftMargin);
                if (left < currentRight)
                    child.getLayoutParams().width = right - currentRight;
                else
                    currentRight = left;

                // The new row is always placed below every earlier child.
                top = getRowBottom(i);
                if (!ignoreTopMargin)
                    top += margins.topMargin;
                bottom = top + child.getMeasuredHeight();
            }
        else
            currentRight = left;

        child.layout(currentRight, top, right, bottom);
        // This returned cursor is the last one of the pass, and onMeasure does not use it further.
        currentRight = right + (ignoreRightMargin ? 0 : margins.rightMargin);
        return currentRight;
    }

    /**
     * Returns the largest bottom plus bottomMargin among all children before index i, not only
     * those in the current row. For example, bottoms 40 and 52 with margins 8 and 0 give 52. The
     * result is 0 for i == 0.
     */
    private int getRowBottom(int i) {
        int rowBottom = 0;
        if (i != 0)
            for (int z = 0; z < i; z++) {
                View child = getChildAt(z);
                rowBottom = Math.max(rowBottom,
                        child.getBottom() + ((MarginLayoutParams) child.getLayoutParams()).bottomMargin);
            }
        return rowBottom;
    }

    /**
     * Finds the lowest edge among all children, adding each bottom margin unless
     * ignoreBottomMargin is set.
     */
    private int getRowsHeight() {
        int h = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (ignoreBottomMargin)
                h = Math.max(h, getChildAt(i).getBottom());
            else
                h = Math.max(h,
                        getChildAt(i).getBottom()
                                + ((MarginLayoutParams) getChildAt(i).getLayoutParams()).bottomMargin);
        }
        return h;
    }

}
