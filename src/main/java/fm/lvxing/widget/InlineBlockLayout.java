/*
 * Lays out children left to right in rows and wraps to a new row when a child would pass the
 * view's width. Each row is as tall as its tallest child including vertical margins, and the next
 * row starts below that.
 */
package fm.lvxing.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Collections;

public class InlineBlockLayout extends RelativeLayout {
	
	private static String TAG = InlineBlockLayout.class.getSimpleName();

	public InlineBlockLayout(Context context) {
		super(context);
	}

	public InlineBlockLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	

	public InlineBlockLayout(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// With zero or one child, normal RelativeLayout placement and rules apply. From two
		// children on, the row placement below ignores RelativeLayout rules.
		if (getChildCount() < 2) {
			super.onLayout(changed, l, t, r, b);
		} else {
			View lastChildView = null;
			ArrayList<Integer> rowHeights = new ArrayList<Integer>();
			int tempLeft = 0;
			int tempTop = 0;

			for (int i = 0; i < getChildCount(); i++) {
				View currentChild = getChildAt(i);
				ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) currentChild
						.getLayoutParams();
				int childLeft = tempLeft + params.leftMargin;
				int childTop = tempTop + params.topMargin;
				int childRight = childLeft + currentChild.getMeasuredWidth();
				int childBottom = currentChild.getMeasuredHeight() + childTop;
				// if the current row can't contain this child view completely,
				// then go to next row.
				if (lastChildView != null
						&& params.rightMargin + childRight > getWidth()) {
					// The first child never wraps, even when it is wider than the view. Example
					// with width 300, margins of 10 and children 120 wide: the first spans 10 to
					// 130 and the second 150 to 270. The third would end at 410, plus its margin
					// 420, so it wraps and starts at 10.
					childLeft = params.leftMargin;
					// when going to next row, advance by the tallest child of
					// the last row.
					Collections.sort(rowHeights);
					// Sorting puts the tallest height last. rowHeights is never empty here,
					// because the previous child always added one.
					tempTop += rowHeights.get(rowHeights.size() - 1);
					rowHeights.clear();
					childTop = tempTop + params.topMargin;
					childRight = childLeft + currentChild.getMeasuredWidth();
					childBottom = currentChild.getMeasuredHeight() + childTop;
				}
				tempLeft = params.rightMargin + childRight;
				currentChild.layout(childLeft, childTop, childRight, childBottom);
				// remember the full height of this child for the current row
				rowHeights.add(params.topMargin + params.bottomMargin
						+ currentChild.getMeasuredHeight());
				lastChildView = currentChild;
			}
		}
	}
}
