/*
 * GridView that replaces the height spec with a very large AT_MOST one, so it reports its full
 * content height.
 */
package fm.lvxing.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class SquareItemGridView extends GridView {

	public SquareItemGridView(Context context) {
		super(context);
	}

	public SquareItemGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}


	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Let the grid take its full content height
		heightMeasureSpec= MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2, MeasureSpec.AT_MOST);
		// Shifted right by two because a measure spec keeps its mode in the top two bits.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	
}
