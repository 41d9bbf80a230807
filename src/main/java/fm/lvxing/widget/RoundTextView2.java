/*
 * Text view that draws a pill-shaped fill and/or a one-pixel outline behind its text, and widens
 * its own padding from its measured height. onMeasure adds that padding once a nonzero height is
 * known, and onDraw keeps requesting layout until that has happened.
 */
package fm.lvxing.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.Gravity;
import android.widget.TextView;

public class RoundTextView2 extends TextView {
    private int roundBackColor = 0;
    private int borderColor = 0;
    /**
     * Set once padding has been grown from a nonzero height, so later measures do not add it
     * again.
     */
    private boolean paddingApplied;

    public RoundTextView2(Context context) {
        super(context);
        this.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
    }

    public int getRoundBackColor() {
        return roundBackColor;
    }

    public void setRoundBackColor(int roundBackColor) {
        this.roundBackColor = roundBackColor;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A color of 0 (fully transparent) means no fill; the border below uses the same rule.
        if (roundBackColor != 0) {
            Paint paint = new Paint();
            paint.setColor(roundBackColor);
            paint.setStyle(Paint.Style.FILL);
            paint.setAntiAlias(true);
            RectF r2 = new RectF();
            r2.top = 0;
            r2.left = 0;
            r2.right = getMeasuredWidth();
            r2.bottom = getMeasuredHeight();
            // A radius of half the height turns the short sides into semicircles, e.g. 40 px tall
            // gives radius 20.
            float radius = r2.bottom / 2;
            canvas.drawRoundRect(r2, radius, radius, paint);
        }

        if (borderColor != 0) {
            Paint paint = new Paint();
            paint.setColor(borderColor);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1);
            paint.setAntiAlias(true);
            RectF r2 = new RectF();
            r2.top = 0;
            r2.left = 0;
            r2.right = getMeasuredWidth();
            r2.bottom = getMeasuredHeight();
            float radius = r2.bottom / 2;
            canvas.drawRoundRect(r2, radius, radius, paint);
        }
        // Shapes are drawn before super.onDraw so the text is painted on top of them.
        super.onDraw(canvas);

        if (!paddingApplied) {
            this.requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the height from the previous measure pass. On the first pass it is 0, so nothing is
        // added and the flag stays false; a height of 40 then adds 40 px left and right and 10 px
        // top and bottom.
        if (!paddingApplied) {
            this.setPadding(getPaddingLeft() + getMeasuredHeight(), getPaddingTop() + getMeasuredHeight() / 4,
                    getPaddingRight() + getMeasuredHeight(), getPaddingBottom() + getMeasuredHeight() / 4);
            if (getMeasuredHeight() > 0) {
                paddingApplied = true;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


}
