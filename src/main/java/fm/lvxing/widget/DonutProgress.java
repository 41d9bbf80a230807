/*
 * Draws a circular progress ring with a centred label entirely in onDraw, using three paints set
 * up once in the constructor. The setters only store a value and call invalidate, so each frame is
 * recomputed from max, progress and suffixText. The ring is fitted into the largest centred square
 * of the view.
 */
package fm.lvxing.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top as progress goes from 0 to max, with the progress
 * and a suffix (such as a seconds mark) written in the middle.
 */
public class DonutProgress extends View {
    private final Paint unfinishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint finishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    /**
     * Four density-independent pixels, converted once; onDraw also uses half of it as the inset
     * that keeps the stroke inside the view.
     */
    private final float strokeWidth;
    private int max = 100;
    private int progress = 0;
    private String suffixText = "%";

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DonutProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = getResources().getDisplayMetrics().density;
        strokeWidth = 4 * density;
        unfinishedPaint.setStyle(Paint.Style.STROKE);
        unfinishedPaint.setStrokeWidth(strokeWidth);
        unfinishedPaint.setColor(Color.rgb(0xCC, 0xCC, 0xCC));
        finishedPaint.setStyle(Paint.Style.STROKE);
        finishedPaint.setStrokeWidth(strokeWidth);
        finishedPaint.setColor(Color.rgb(0xF0, 0x48, 0x48));
        textPaint.setColor(Color.rgb(0xF0, 0x48, 0x48));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMax(int max) {
        // Zero or negative values are ignored, so max stays positive and the sweep division in
        // onDraw can never divide by zero.
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    /**
     * Values above max show a full ring.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(progress, 0);
        invalidate();
    }

    public void setSuffixText(String suffixText) {
        // Null becomes empty, because concatenating null in onDraw would print the word "null".
        this.suffixText = suffixText == null ? "" : suffixText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = strokeWidth / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2, top = (getHeight() - size) / 2;
        // Each side is inset by half the stroke, because a stroke is centred on its path and would
        // otherwise be clipped at the edges.
        ring.set(left + half, top + half, left + size - half, top + size - half);
        int shown = Math.min(progress, max);
        // For example, max 100 and progress 25 give 90 degrees, while progress 150 is clamped to
        // 100 and gives 360.
        float sweep = 360f * shown / max;
        // Angles run clockwise from three o'clock, so -90 is twelve o'clock; the grey arc starts
        // where the red one ends and covers the rest.
        canvas.drawArc(ring, -90 + sweep, 360 - sweep, false, unfinishedPaint);
        canvas.drawArc(ring, -90, sweep, false, finishedPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The ascent is negative, so subtracting the average of ascent and descent moves the
        // baseline down until the glyphs sit centred on the middle.
        canvas.drawText(shown + suffixText, getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
