/*
 * Draws a pill-shaped fill behind a RelativeLayout's own drawing and an outline over it, with a
 * corner radius of half the height. Colours come from the constructor or from the RoundView styled
 * attributes, and drawing is switched on only when one of them is non-zero. onMeasure pads the
 * left and right by 40% of the measured height, so content clears the rounded ends.
 */
package fm.lvxing.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import fm.lvxing.tejia.R;

public class RoundRelativeLayout extends RelativeLayout {

    /**
     * Created lazily in onDraw and shared by the fill and stroke passes, each of which sets its
     * own colour and style.
     */
    Paint paint;

    private int strokeColor = 0x00000000;
    private int fillColor = 0x00000000;

    public RoundRelativeLayout(Context context) {
        super(context);
    }

    public RoundRelativeLayout(Context context, int fill, int stroke) {
        super(context);
        this.fillColor = fill;
        this.strokeColor = stroke;
        // ViewGroups skip onDraw by default, so drawing is switched on only when there is a colour
        // to paint.
        if (fillColor != 0 || strokeColor != 0) {
            setWillNotDraw(false);
        }
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundView);
        // Indexes 0 and 1 pick the fill and stroke entries of the RoundView array; an absent
        // attribute yields 0, so nothing is drawn for it.
        fillColor = a.getColor(0, 0);
        strokeColor = a.getColor(1, 0);
        a.recycle();
        if (fillColor != 0 || strokeColor != 0) {
            setWillNotDraw(false);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (fillColor != 0) {
            if (paint == null) {
                paint = new Paint();
            }
            paint.setColor(fillColor);
            paint.setStyle(Paint.Style.FILL);
            paint.setAntiAlias(true);
            RectF oval2 = new RectF();
            // Offset by the scroll position so the shape keeps to the view's visible bounds when
            // the content scrolls.
            oval2.left = getScrollX();
            oval2.top = getScrollY();
            oval2.right = oval2.left + getMeasuredWidth();
            oval2.bottom = oval2.top + getMeasuredHeight();
            // With no scroll, a height of 40 gives bottom 40 and a radius of 20, which makes both
            // ends fully round.
            canvas.drawRoundRect(oval2, oval2.bottom/2, oval2.bottom/2, paint);
        }
        // The fill is drawn before super and the stroke after, so the fill lies under what super
        // draws and the outline lies on top.
        super.onDraw(canvas);

        if (strokeColor != 0) {
            if (paint == null) {
                paint = new Paint();
            }
            paint.setColor(strokeColor);
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);
            RectF oval2 = new RectF();
            oval2.left = getScrollX();
            oval2.top = getScrollY();
            oval2.right = oval2.left + getMeasuredWidth();
            oval2.bottom = oval2.top + getMeasuredHeight();
            canvas.drawRoundRect(oval2, oval2.bottom/2, oval2.bottom/2, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Despite its name, this holds the measured height, which sets both the padding and the
        // final height spec.
        int width = getMeasuredHeight();
        // For example, a height of 40 gives round(16.0) = 16 px of padding on the left and right,
        // while the top and bottom padding are set to 0.
        int padding = Math.round(width*0.4f);
        setPadding(padding, 0, padding, 0);
        // Measures again with the height fixed exactly, so the children are laid out with the new
        // padding while the height stays as first measured.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY));
    }
}
