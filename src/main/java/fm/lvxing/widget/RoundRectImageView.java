/*
 * Rounds an ImageView's corners by drawing the picture into an offscreen layer and then masking it
 * with a rounded rectangle. Only the alpha of the mask matters: the default opaque paint keeps the
 * image inside the corners and removes it outside them.
 */
package fm.lvxing.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose picture has rounded corners (4dp).
 */
public class RoundRectImageView extends ImageView {
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint roundRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private final float radius;

    public RoundRectImageView(Context context) {
        this(context, null);
    }

    public RoundRectImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRectImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        radius = 4 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        // An empty view would give an empty layer, so drawing is skipped.
        if (w == 0 || h == 0) {
            return;
        }
        int save = canvas.saveLayer(0, 0, w, h, null);
        super.onDraw(canvas);
        bounds.set(0, 0, w, h);
        // This second layer holds only the rounded rectangle; when it is restored, DST_IN keeps
        // the image pixels only where the rectangle is opaque.
        canvas.saveLayer(0, 0, w, h, maskPaint);
        canvas.drawRoundRect(bounds, radius, radius, roundRectPaint);
        // Restoring to the first save pops the mask layer first, which applies the mask, and then
        // pops the image layer onto the canvas.
        canvas.restoreToCount(save);
    }
}
