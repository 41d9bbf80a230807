/*
 * Draws the normal text, then a 6-pixel line in #ff5b53 along the bottom edge of the view.
 */
package fm.lvxing.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class BottomTextView extends TextView {
	
	Paint paint;
	
	public BottomTextView(Context context) {
		super(context);
	}
	
	public BottomTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The paint is created once and reused on every draw. The line is centred on the measured
		// height, so half its stroke width lies outside the view.
		if(paint == null) paint = new Paint();
		paint.setColor(Color.parseColor("#ff5b53"));
		paint.setStrokeWidth(6);
		paint.setStyle(Paint.Style.FILL);
	    paint.setAntiAlias(true);
		canvas.drawLine(0, this.getMeasuredHeight(), this.getMeasuredWidth(), this.getMeasuredHeight(), paint);
	}
}
