/*
 * Dims everything outside a rectangle and outlines that rectangle on a canvas, sizing the outline
 * from the view's screen density. setBounds must run before draw, because it builds the crop
 * rectangle and sets up the paints and stroke width that draw uses.
 */
package fm.lvxing.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

public class CropOverlay {
    private final Paint overlayPaint;
    private final Paint borderPaint;
    private RectF bounds;
    private Rect cropRect;
    private float aspectRatio;
    private View view;
    private float strokeWidth;
    private float cornerRadius;
    private final Paint fillPaint = new Paint();
    private int fillColor = -13388315;
    public CropOverlay(View view){
        overlayPaint = new Paint();
        borderPaint = new Paint();
        this.view = view;
    }

    /**
     * Any float division is allowed here: a zero height gives an infinite or NaN ratio instead of
     * an exception.
     */
    public void setBounds(RectF bounds){
        this.bounds = bounds;

        this.aspectRatio = this.bounds.width() / this.bounds.height();
        cropRect = computeCropRect();

        // Alpha 125 of 255 makes the outside area a see-through grey.
        this.overlayPaint.setARGB(125, 50, 50, 50);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setAntiAlias(true);
        this.strokeWidth = dpToPx((float)2.0);
        fillPaint.setColor(fillColor);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setAntiAlias(true);
        this.cornerRadius = dpToPx((float)12.0);
    }

    /**
     * Turns density-independent units into pixels; 2 dp on a screen with density 2.0 gives 4 px.
     */
    private float dpToPx(float dp) {
        return (dp * view.getResources().getDisplayMetrics().density);
    }

    /**
     * The crop area is the full bounds, with each edge rounded to the nearest whole pixel.
     */
    private Rect computeCropRect(){
        RectF crop = new RectF(this.bounds.left, this.bounds.top, this.bounds.right, this.bounds.bottom);
        return new Rect(Math.round(crop.left), Math.round(crop.top), Math.round(crop.right), Math.round(crop.bottom));
    }

    /**
     * Four bands cover the area outside cropRect without overlapping: full-width strips above and
     * below it, then left and right strips only between its top and bottom.
     */
    private void drawOverlay(Canvas canvas){
        canvas.drawRect((float)0, (float)0, (float)canvas.getWidth(), (float)cropRect.top, this.overlayPaint);
        canvas.drawRect((float)0, (float)cropRect.bottom, (float)canvas.getWidth(), (float)canvas.getHeight(), overlayPaint);
        canvas.drawRect((float)0, (float)cropRect.top, (float)cropRect.left, (float)cropRect.bottom, overlayPaint);
        canvas.drawRect((float)cropRect.right, (float)cropRect.top, (float)canvas.getWidth(), (float)cropRect.bottom, overlayPaint);
    }

    /**
     * The outline is drawn first, then the dimmed bands around it.
     */
    protected void draw(Canvas canvas) {
        canvas.save();

        this.borderPaint.setStrokeWidth(this.strokeWidth);
        this.borderPaint.setColor(-65536);
        canvas.drawRect(this.cropRect, this.borderPaint);
        this.drawOverlay(canvas);
    }

}
