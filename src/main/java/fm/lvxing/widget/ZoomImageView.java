/*
 * Image view for cropping that draws its bitmap itself through a scale and offset and fits it on
 * first draw. It lets the user pan and pinch-zoom the image behind a fixed crop rectangle, and
 * converts that rectangle back to bitmap pixels. setCropScale builds the rectangle from the
 * container size set through setContainerSize or its aliases. onTouchEvent updates the shared
 * scale, offsets, deltas and touchMode; onDraw picks a drawing routine by touchMode, and each
 * routine writes the offsets and scaled size back for the next event. getCropInfo reads the same
 * scale and offsets, so it reflects the last drawn frame.
 */
package fm.lvxing.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import fm.lvxing.haowan.model.CropInfo;

import java.util.ArrayList;

public class ZoomImageView extends ImageView {
    /**
     * Built by fitBitmapToView and reused by onDraw's default branch.
     */
    private Matrix matrix = new Matrix();
    private Bitmap bitmap;
    /**
     * -1 in both touch coordinates means there is no drag anchor; the next single-finger move
     * takes its position as the start.
     */
    private float touchX = -1;
    private float touchY = -1;
    /**
     * Current bitmap-to-view scale; pinches change it, and drawFitted raises it so the bitmap
     * covers the crop rectangle.
     */
    private float scale;
    /**
     * Scale from the last fit. Pinches keep scale between this and maxScaleMultiplier times it, so
     * 0.5 allows 0.5 to 3.0.
     */
    private float minScale;
    private int maxScaleMultiplier = 6;
    /**
     * View position of the scaled bitmap's top-left corner; it becomes negative once the image is
     * dragged or zoomed past the left or top edge.
     */
    private float offsetX;
    private float offsetY;
    /**
     * Pending drag movement, set by onTouchEvent and consumed by drawPanned, which adds it to the
     * offsets and zeroes it.
     */
    private float deltaX;
    private float deltaY;
    /**
     * Pointer distance at the last applied zoom step; the next pinch ratio is measured against it.
     */
    private double lastSpan;
    private int viewWidth;
    private int viewHeight;
    // 1 fit to view, 2 zoom in, 3 zoom out, 4 drag
    private int touchMode = 1;
    /**
     * Bitmap size at the current scale; drag limits use it, and drawBounded uses it to choose
     * between centring and clamping.
     */
    private float scaledWidth;
    private float scaledHeight;
    private float midX;
    private float midY;
    /**
     * Scale change of the latest pinch step; drawBounded applies it around the pinch midpoint and
     * then resets it to 1.
     */
    private float scaleRatio;
    /**
     * Aspect mode from setCropScale; getCropInfo uses it to derive the crop height from the width.
     */
    private int cropMode;
    /**
     * Container size that places the crop rectangle; it must be set before setCropScale, which
     * reads it.
     */
    private int containerWidth;
    private int containerHeight;
    /**
     * Crop rectangle in view coordinates; null means no crop, and onTouchEvent then ignores all
     * gestures.
     */
    private RectF cropRect;
    /**
     * Total clockwise rotation in degrees, grown by 90 per rotateBitmap call and never wrapped;
     * getCropInfo reports it.
     */
    private int rotation = 0;

    /**
     * Holds at most one overlay: setCropScale clears the list before adding and empties it for
     * mode 1.
     */
    private ArrayList<CropOverlay> cropOverlays = new ArrayList<>();

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does not call the superclass; the bitmap is kept here and drawn by onDraw. Resetting to mode
     * 1 makes the next draw refit it.
     */
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetTouchMode();
        invalidate();
    }

    private void resetTouchMode() {
        touchMode = 1;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // View size is cached only when layout changes; fitting and zoom bounds read these cached
        // values.
        if (changed) {
            viewWidth = getWidth();
            viewHeight = getHeight();
        }
    }

    /**
     * Only stores the size; an existing crop rectangle keeps its bounds until setCropScale runs
     * again.
     */
    public void setContainerSize(int width, int height) {
        containerWidth = width;
        containerHeight = height;
    }

    public void setDisplaySize(int width, int height) {
        setContainerSize(width, height);
    }

    public void setLayoutSize(int width, int height) {
        setContainerSize(width, height);
    }

    /**
     * Replaces the bitmap with a copy turned 90 degrees clockwise, so width and height swap.
     * setImageBitmap then makes the next draw refit it, while cropRect keeps its bounds.
     */
    public void rotateBitmap() {
        if (bitmap != null) {
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            setImageBitmap(bitmap);
            rotation += 90;
        }
    }

    /**
     * Converts the crop rectangle to bitmap pixels by undoing the offset and the scale. Returns
     * null when there is no bitmap, or when there is no crop and no net rotation. With rotation
     * only, the result covers the whole bitmap.
     */
    public CropInfo getCropInfo() {
        if (bitmap != null) {
            CropInfo cropInfo = new CropInfo();

            int realWidth = this.bitmap.getWidth();
            int realHeight = this.bitmap.getHeight();

            if (cropOverlays.size() > 0) {
                CropOverlay cropOverlay = cropOverlays.get(0);

                RectF cropRect = this.cropRect;
                // Example: crop left 0, offsetX -100 and scale 2 give x = (0 + 100) / 2 = 50
                // bitmap pixels.
                int cropXint = Math.round((cropRect.left - offsetX) / scale);
                int cropYint = Math.round((cropRect.top - offsetY) / scale);
                int widthint = Math.round(cropRect.width() / scale);
                int heightint = Math.round(cropRect.height() / scale);

                // Clamping only moves the origin into 0..bitmap size; width and height are limited
                // separately below.
                int x = cropXint;
                if (x < 0)
                    x = 0;
                if (x > realWidth)
                    x = realWidth;

                int y = cropYint;
                if (y < 0)
                    y = 0;
                if (y > realHeight)
                    y = realHeight;

                int width = widthint;
                int height = heightint;

                // Height is recomputed from width for the fixed-ratio modes. A width of 300 gives
                // 300 in mode 2, 400 in mode 3, 225 in mode 4 and 168 in mode 5 (168.75
                // truncated). Mode 6 and any other mode keep the measured height.
                switch (cropMode) {
                    case 2:
                        height = widthint;
                        break;
                    case 3:
                        height = (int) (widthint * 4f / 3f);
                        break;
                    case 4:
                        height = (int) (widthint * 3f / 4f);
                        break;
                    case 5:
                        height = (int) (widthint * 9f / 16f);
                        break;
                    default:
                        break;
                }

                // Each side is capped at the bitmap size on its own, so capping one side can
                // change the ratio.
                if (width > realWidth) {
                    width = realWidth;
                }
                if (height > realHeight) {
                    height = realHeight;
                }

                cropInfo.x = x;
                cropInfo.y = y;
                cropInfo.width = width;
                cropInfo.height = height;
                cropInfo.swidth = realWidth;
                cropInfo.sheight = realHeight;
                cropInfo.degree = this.rotation;

                return cropInfo;
            } else if (rotation % 360 != 0) {//仅旋转情况
                cropInfo.x = 0;
                cropInfo.y = 0;
                cropInfo.width = realWidth;
                cropInfo.height = realHeight;
                cropInfo.swidth = realWidth;
                cropInfo.sheight = realHeight;
                cropInfo.degree = this.rotation;
                return cropInfo;
            }
        }
        return null;
    }

    /**
     * Builds the largest rectangle with the mode's aspect ratio that fits the container, centred
     * on the axis with spare room, and installs an overlay with those bounds. Without a bitmap it
     * does nothing, though cropMode is still stored. Mode 1 removes the crop; an unknown mode
     * leaves an empty rectangle at the origin.
     */
    public void setCropScale(int mode) {
        this.cropMode = mode;
        if (bitmap != null) {
            CropOverlay cropOverlay = new CropOverlay(this);
            float x = 0f, y = 0f, width = 0f, height = 0f;
            switch (mode) {
                case 1://no crop
                    // Mode 1 also returns to fit mode, so the next draw refits the whole bitmap.
                    touchMode = 1;
                    x = 0;
                    y = 0;
                    height = 0f;
                    width = 0f;
                    break;
                case 2: {//1:1
                    // Example: a 1080x1920 container is taller than wide, so the square is 1080
                    // wide at y = (1920 - 1080) / 2 = 420.
                    if (containerHeight > containerWidth) {
                        width = containerWidth;
                        height = width;

                        x = 0;
                        y = (containerHeight - height) / 2f;
                    } else {
                        height = containerHeight;
                        width = height;

                        x = (containerWidth - width) / 2f;
                        y = 0;
                    }
                    break;
                }
                case 3: {//3:4
                    // The height-to-width ratio decides the limiting side: 1080x1920 gives 1.78,
                    // which is not below 4/3, so width is 1080, height 1440 and y 240.
                    float ratio = containerHeight / (float) containerWidth;
                    if (ratio < 4f / 3f) {
                        height = containerHeight;
                        width = 3f * height / 4f;

                        x = (containerWidth - width) / 2f;
                        y = 0;
                    } else {
                        width = containerWidth;
                        height = 4f * width / 3f;

                        x = 0;
                        y = (containerHeight - height) / 2f;
                    }

                    break;
                }
                case 4: {//4:3
                    // Same scheme for 4:3; a 1080x1920 container gives width 1080, height 810 and
                    // y 555.
                    float ratio = containerHeight / (float) containerWidth;
                    if (ratio < 3f / 4f) {
                        height = containerHeight;
                        width = 4f * height / 3f;

                        x = (containerWidth - width) / 2f;
                        y = 0;
                    } else {
                        width = containerWidth;
                        height = 3f * width / 4f;

                        x = 0;
                        y = (containerHeight - height) / 2f;
                    }

                    break;
                }
                case 5: {//16:9
                    // For 16:9, the same container gives height 607.5 and y 656.25.
                    float ratio = containerHeight / (float) containerWidth;
                    if (ratio < 9f / 16f) {
                        height = containerHeight;
                        width = 16f * height / 9f;

                        x = (containerWidth - width) / 2f;
                        y = 0;
                    } else {
                        width = containerWidth;
                        height = 9f * width / 16f;

                        x = 0;
                        y = (containerHeight - height) / 2f;
                    }

                    break;
                }
                case 6: {//32:27
                    // 32:27 follows the same pattern, with 27/32 as the height-to-width threshold.
                    float ratio = containerHeight / (float) containerWidth;
                    if (ratio < 27f / 32f) {
                        height = containerHeight;
                        width = 32f * height / 27f;

                        x = (containerWidth - width) / 2f;
                        y = 0;
                    } else {
                        width = containerWidth;
                        height = 27f * width / 32f;

                        x = 0;
                        y = (containerHeight - height) / 2f;
                    }

                    break;
                }
            }

            // The rectangle and overlay are built for every mode before mode 1 discards them
            // below.
            this.cropRect = new RectF(x, y, x + width, y + height);
            cropOverlay.setBounds(cropRect);
            cropOverlays.clear();
            cropOverlays.add(cropOverlay);

            // Clearing both turns off crop drawing and touch handling.
            if (mode == 1) {
                cropOverlays.clear();
                cropRect = null;
            }
            invalidate();
        }
    }

    /**
     * All gestures are ignored unless a crop rectangle exists; true is still returned, so the view
     * keeps receiving the event stream.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (cropRect != null) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_MOVE: {
                    switch (event.getPointerCount()) {
                        case 1: {
                            float currentX = event.getX();
                            float currentY = event.getY();
                            // The first move after a reset only sets the anchor; its delta is 0.
                            if (touchX == -1 && touchY == -1) {
                                touchX = currentX;
                                touchY = currentY;
                            }

                            // Drag mode makes onDraw call drawPanned, which applies deltaX and
                            // deltaY.
                            touchMode = 4;

                            deltaX = currentX - touchX;
                            deltaY = currentY - touchY;

                            final float left = cropRect == null ? 0
                                    : cropRect.left;
                            final float right = cropRect == null ? containerWidth
                                    : cropRect.right;
                            final float top = cropRect == null ? 0 : cropRect.top;
                            final float bottom = cropRect == null ? containerHeight
                                    : cropRect.bottom;

                            // keep the image covering the crop rectangle
                            if (offsetX + deltaX > left) {
                                // A step that would uncover part of the crop rectangle is dropped
                                // for that axis rather than shortened. Example: offsetX -5 with
                                // deltaX 10 gives 5 > left 0, so deltaX becomes 0.
                                deltaX = 0;
                            } else if (right - (offsetX + deltaX) > scaledWidth) {
                                deltaX = 0;
                            }

                            if (offsetY + deltaY > top) {
                                deltaY = 0;
                            } else if (bottom - (offsetY + deltaY) > scaledHeight) {
                                deltaY = 0;
                            }

                            // Drawing happens later and reads the deltas set here; the anchor
                            // moves to the current point for the next move.
                            invalidate();

                            touchX = currentX;
                            touchY = currentY;
                            break;
                        }
                        case 2: {
                            // The midpoint is refreshed on every two-finger move and becomes the
                            // zoom focus in drawBounded.
                            updateMidpoint(event);

                            double span = getPointerDistance(event);

                            // Zoom direction comes from comparing the new span with the last
                            // applied one.
                            if (span > lastSpan) {
                                touchMode = 2;
                            } else {
                                touchMode = 3;
                            }

                            // Scaling happens only when there is room in that direction; otherwise
                            // lastSpan stays unchanged, so later steps compare against the last
                            // applied span.
                            if ((touchMode == 2 && scale < maxScaleMultiplier
                                    * minScale)
                                    || (touchMode == 3 && scale > minScale)) {
                                float prevScale = scale;
                                // Example: spans 200 then 250 give ratio 1.25, so scale 1.0
                                // becomes 1.25.
                                scaleRatio = (float) (span / lastSpan);
                                scale *= scaleRatio;

                                if (scale > maxScaleMultiplier * minScale) {
                                    scale = maxScaleMultiplier * minScale;
                                } else if (scale < minScale) {
                                    scale = minScale;
                                }
                                // Recomputed after clamping so drawBounded moves the image by the
                                // scale change actually applied. With minScale 0.5 (maximum 3.0),
                                // scale 2.8 times 1.25 is capped at 3.0 and the ratio becomes
                                // about 1.07.
                                scaleRatio = scale / prevScale;

                                invalidate();
                                lastSpan = span;

                            }
                            break;

                        }
                    }
                    break;
                }
                case MotionEvent.ACTION_POINTER_DOWN:
                    switch (event.getPointerCount()) {
                        case 2: {
                            // A second finger sets the baseline span, so the first pinch step
                            // measures from where the fingers landed.
                            double dist = getPointerDistance(event);
                            lastSpan = dist;
                            break;
                        }
                    }
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // Lifting one of two fingers clears the anchor, so the finger left down starts
                    // a fresh drag instead of jumping.
                    if (event.getPointerCount() == 2) {
                        touchX = -1;
                        touchY = -1;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Lifting the last finger clears the drag anchor.
                    touchX = -1;
                    touchY = -1;
                    break;
                default:
                    break;
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Mode 1 has no break: after fitting, the default branch draws the bitmap again with the
        // same fitted matrix. Unknown modes also draw with that matrix.
        switch (touchMode) {
            case 1:
                fitBitmapToView(canvas);
            default:
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, matrix, null);
                }
                break;
            case 4:
                drawPanned(canvas);
                break;
            case 2:
            case 3:
                drawBounded(canvas);
                break;

        }
        // With a crop rectangle, drawFitted draws the bitmap once more on top; it makes the image
        // cover the rectangle and writes back scale and offsets.
        if (bitmap != null && cropRect != null) {
            drawFitted(canvas);
        }

        // Overlays are drawn last, over the bitmap.
        for (CropOverlay c : cropOverlays) {
            c.draw(canvas);
        }
    }

    /**
     * Raises scale to the smallest value that covers the crop rectangle and shifts the offsets so
     * no edge of the rectangle is left uncovered. Example: a 1000x500 bitmap and a 600x600
     * rectangle give max(0.6, 1.2) = 1.2, so the image becomes 1200x600.
     */
    private void drawFitted(Canvas canvas) {
        Matrix matrix = new Matrix();
        final float origWidth = bitmap.getWidth();
        final float origHeight = bitmap.getHeight();

        final float scaleW = cropRect.width();
        final float scaleH = cropRect.height();

        final float fitScale = Math.max(scaleW / origWidth, scaleH
                / origHeight);
        if (scale < fitScale) {
            scale = fitScale;
        }
        scaledWidth = origWidth * scale;
        scaledHeight = origHeight * scale;

        matrix.postScale(scale, scale);

        // The image's left and top edges may not lie inside the rectangle, and its right and
        // bottom edges may not fall short of it.
        if (offsetX > cropRect.left) {
            offsetX = cropRect.left;
        }
        if (scaledWidth + offsetX < cropRect.right) {
            offsetX = cropRect.right - scaledWidth;
        }
        if (offsetY > cropRect.top) {
            offsetY = cropRect.top;
        }
        if (scaledHeight + offsetY < cropRect.bottom) {
            offsetY = cropRect.bottom - scaledHeight;
        }

        // Offsets are rounded to whole pixels and stored, so later drags start from the drawn
        // position.
        offsetX = Math.round(offsetX);
        offsetY = Math.round(offsetY);
        matrix.postTranslate(offsetX, offsetY);

        canvas.drawBitmap(bitmap, matrix, null);
    }

    /**
     * Draws after a pinch step, zooming about the pinch midpoint and then keeping the image within
     * the view. Axes narrower than the view are centred.
     */
    private void drawBounded(Canvas canvas) {

        Matrix tempMatrix = new Matrix();
        tempMatrix.reset();
        tempMatrix.postScale(scale, scale);

        float newW = bitmap.getWidth() * scale;
        float newH = bitmap.getHeight() * scale;

        float newX;
        // Compares the size from the previous frame, before this step's scale is applied.
        if (scaledWidth < viewWidth) {
            newX = (viewWidth - newW) / 2;
        } else {
            // Keeps the bitmap point under the midpoint fixed: offset 0, midpoint 100 and ratio 2
            // give newX = 0*2 + 100*(1-2) = -100.
            newX = offsetX * scaleRatio + midX * (1 - scaleRatio);
            // Clamped so no gap shows at the left or right of the view.
            if (newX > 0) {
                newX = 0;
            } else if (viewWidth - newX > newW) {
                newX = viewWidth - newW;
            }
        }

        float newY;
        if (scaledHeight < viewHeight) {
            newY = (viewHeight - newH) / 2;
        } else {
            newY = offsetY * scaleRatio + midY * (1 - scaleRatio);
            if (newY > 0) {
                newY = 0;
            } else if (viewHeight - newY > newH) {
                newY = viewHeight - newH;
            }
        }

        newX = Math.round(newX);
        newY = Math.round(newY);
        tempMatrix.postTranslate(newX, newY);

        offsetX = newX;
        offsetY = newY;
        // Resetting the ratio to 1 stops repeated draws without a new pinch from zooming again.
        scaleRatio = 1;
        scaledWidth = newW;
        scaledHeight = newH;

        canvas.drawBitmap(bitmap, tempMatrix, null);
    }

    /**
     * Applies the pending drag delta to the offsets at the current scale, then zeroes the delta so
     * a redraw does not move the image again.
     */
    private void drawPanned(Canvas canvas) {

        Matrix tempMatrix = new Matrix();
        tempMatrix.reset();

        final float newX = offsetX + deltaX;
        final float newY = offsetY + deltaY;

        tempMatrix.postScale(scale, scale);
        tempMatrix.postTranslate(newX, newY);

        offsetX = newX;
        offsetY = newY;
        deltaX = 0;
        deltaY = 0;

        canvas.drawBitmap(bitmap, tempMatrix, null);
    }

    /**
     * Picks the scale that fits the whole bitmap, centres it on the other axis and sets minScale
     * and scale. The other axis's offset is set to 0. A 400x200 bitmap in an 800x800 view
     * gets scale 2 and dY 200.
     */
    private void fitBitmapToView(Canvas canvas) {
        if (bitmap != null) {
            matrix.reset();
            offsetX = 0;
            offsetY = 0;

            int origW = bitmap.getWidth();
            int origH = bitmap.getHeight();

            // Both branches use the same formulas; the split only separates bitmaps that fit
            // inside the view, which are scaled up, from larger ones, which are scaled down.
            if (origW <= viewWidth && origH <= viewHeight) {
                // Example: a 300x600 bitmap in an 800x800 view has ratio 0.5, not above 1, so it
                // is fitted by height: scale 800/600 ≈ 1.33, width 400 and dX 200.
                if ((float) origW / origH > (float) viewWidth / viewHeight) {
                    float scale = (float) viewWidth / (float) origW;
                    matrix.postScale(scale, scale);

                    float dY = (viewHeight - (origH * scale)) / 2;
                    matrix.postTranslate(0, dY);
                    offsetY = dY;
                    minScale = scale;
                    this.scale = minScale;
                } else {
                    float scale = (float) viewHeight / (float) origH;
                    matrix.postScale(scale, scale);

                    float dX = (viewWidth - (origW * scale)) / 2;
                    matrix.postTranslate(dX, 0);
                    offsetX = dX;
                    minScale = scale;
                    this.scale = minScale;
                }
                // Caches the fitted size for drag limits and drawBounded.
                scaledWidth = origW * minScale;
                scaledHeight = origH * minScale;
            } else {
                // The axis with the larger size ratio to the view decides which side is
                // fitted.
                if ((float) origW / origH > (float) viewWidth / viewHeight) {
                    float scale = viewWidth / (origW * 1f);
                    matrix.postScale(scale, scale);

                    float dY = (viewHeight - (origH * scale)) / 2;
                    matrix.postTranslate(0, dY);
                    offsetY = dY;
                    minScale = scale;
                    this.scale = minScale;
                } else {
                    float scale = viewHeight / (origH * 1f);
                    matrix.postScale(scale, scale);

                    float dX = (viewWidth - (origW * scale)) / 2;
                    matrix.postTranslate(dX, 0);
                    offsetX = dX;
                    minScale = scale;
                    this.scale = minScale;
                }
                scaledWidth = origW * minScale;
                scaledHeight = origH * minScale;
            }

            canvas.drawBitmap(bitmap, matrix, null);
        }
    }

    /**
     * Straight-line distance between the first two pointers, e.g. 3 px apart in x and 4 in y gives
     * 5; the event must have at least two pointers.
     */
    private double getPointerDistance(MotionEvent event) {
        float x1 = event.getX(1);
        float y1 = event.getY(1);

        float x0 = event.getX(0);
        float y0 = event.getY(0);

        float x = Math.abs(x0 - x1);
        float y = Math.abs(y0 - y1);

        return Math.sqrt((x * x) + (y * y));
    }

    /**
     * Midpoint of the first two pointers, stored as the zoom focus for drawBounded.
     */
    private void updateMidpoint(MotionEvent event) {
        float x1 = event.getX(1);
        float y1 = event.getY(1);

        float x0 = event.getX(0);
        float y0 = event.getY(0);

        midX = (x0 + x1) / 2f;
        midY = (y0 + y1) / 2f;

    }

}
