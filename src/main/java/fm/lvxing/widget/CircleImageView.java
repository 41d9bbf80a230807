/*
 * Clips the normally drawn image to a circle. The image is painted into an offscreen layer, and
 * that layer is then masked by a circle drawn in DST_IN mode.
 */
package fm.lvxing.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose picture is shown inside the largest circle that fits the view.
 */
public class CircleImageView extends ImageView {
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // DST_IN keeps the pixels already drawn only where the circle is opaque, so everything
        // outside the circle becomes transparent.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        // Views built in code default to centre crop so the picture fills the circle; inflated
        // views keep the scale type their attributes give.
        if (attrs == null) {
            setScaleType(ScaleType.CENTER_CROP);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        // The first layer collects the image. The second layer, saved with maskPaint, receives the
        // circle and is composited onto the first when restoreToCount unwinds both layers.
        int save = canvas.saveLayer(0, 0, w, h, null);
        super.onDraw(canvas);
        canvas.saveLayer(0, 0, w, h, maskPaint);
        // The radius is half the shorter side; for example, a 200x120 view gets a circle of radius
        // 60 centred at (100, 60).
        canvas.drawCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, circlePaint);
        canvas.restoreToCount(save);
    }
}
