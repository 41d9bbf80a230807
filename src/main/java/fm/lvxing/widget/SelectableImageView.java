/*
 * Image view with a grey background that draws a red 2 dp frame over its image while marked
 * current. The class-level selectedInstance records the last view passed to setCurrent.
 */
package fm.lvxing.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.ImageView;

public class SelectableImageView extends ImageView {
    private boolean current;
    public static SelectableImageView selectedInstance;
    private Context context;
    private int index;

    public SelectableImageView(Context context) {
        super(context);
        this.context = context;
        setBackgroundColor(Color.parseColor("#cccccc"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (current) {
            Paint paint = new Paint();
            paint.setColor(Color.parseColor("#ff5b53"));
            // Converts 2 dp to pixels; density 3 gives 6.5, which the cast truncates to 6.
            paint.setStrokeWidth((int) (2 * context.getResources().getDisplayMetrics().density + 0.5f));
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), paint);
        }
    }

    public void setCurrent(boolean current) {
        this.current = current;
        invalidate();
        // Recorded on every call, including setCurrent(false), and held statically until another
        // view replaces it.
        selectedInstance = this;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
