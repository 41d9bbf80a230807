/*
 * Draws a filled circle with centred text, measuring itself as a square just large enough for the
 * text plus padding. The setters request a new layout as well as a redraw, because the size
 * depends on both the text and the text size. In onDraw, the circle is fitted to the view's
 * shorter half side.
 */
package fm.lvxing.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A badge: short white text (a count) centred on a red circle.
 */
public class RoundTextView extends View {
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String titleText = "";

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        circlePaint.setColor(Color.rgb(0xF0, 0x48, 0x48));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTitleText(String text) {
        // Null is treated as empty, so the measuring and drawing code always has a string to work
        // with.
        titleText = text == null ? "" : text;
        requestLayout();
        invalidate();
    }

    /**
     * Text size in pixels.
     */
    public void setTitleSize(int size) {
        textPaint.setTextSize(size);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The padding on each side is one third of the text size.
        float pad = textPaint.getTextSize() / 3;
        // The side is the larger of the text width and the line height, plus the padding on both
        // sides. With 30px text, a 20px width and a 35px line height, the side is 35 + 20 = 55.
        int size = (int) Math.ceil(Math.max(textPaint.measureText(titleText), fm.descent - fm.ascent) + pad * 2);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // Using the smaller half side as the radius keeps the circle whole when the parent makes
        // the view wider or taller than it asked for.
        canvas.drawCircle(cx, cy, Math.min(cx, cy), circlePaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Because the ascent is negative, this baseline centres the glyphs vertically on the
        // circle.
        canvas.drawText(titleText, cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
