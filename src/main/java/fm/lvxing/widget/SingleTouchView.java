/*
 * Shows one bitmap placed by a centre, a scale and a rotation, and lets the user edit it by touch.
 * updateMatrix turns those three values into a Matrix and caches the four mapped corners. onDraw
 * and the hit tests in onTouchEvent both read that cache, so ACTION_DOWN refreshes it before
 * testing. The mode chosen on ACTION_DOWN (close, turn-and-size, drag or none) decides what later
 * MOVE and UP events do. A host-driven pinch runs onPointerDown and then onPointerMove, sharing
 * the gesture start fields with the corner control.
 */
package fm.lvxing.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A sticker: a bitmap drawn around a centre point with a scale and a rotation. While editable it
 * shows a dashed frame with a close control on its top-left corner and a turn-and-size control
 * on its bottom-right corner. One finger on the picture moves it, one finger on the corner
 * control turns and sizes it around the centre, and two fingers (passed in by the host through
 * onPointerDown / onPointerMove) pinch and turn it. Touches outside the sticker fall through.
 */
public class SingleTouchView extends View {
    /**
     * Gesture modes are chosen on ACTION_DOWN and set back to MODE_NONE on ACTION_UP and
     * ACTION_CANCEL.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ROTATE_ZOOM = 2;
    private static final int MODE_CLOSE = 3;
    /**
     * These bounds apply only inside setImageScale, and both gesture paths change the scale
     * through that method.
     */
    private static final float MIN_SCALE = 0.3f;
    private static final float MAX_SCALE = 10.0f;

    private Bitmap bitmap;
    private final PointF centerPoint = new PointF();
    /**
     * Stays false until a centre is set explicitly or the view gets a non-zero size;
     * getCenterPoint falls back to the view's centre meanwhile.
     */
    private boolean centerSet;
    private float imageDegree;
    private float imageScale = 1.0f;
    private boolean editable = true;
    private OnCloseListener onCloseListener;

    private final Matrix matrix = new Matrix();
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint controlPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint controlMarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The controls are drawn 12 dp in radius, and nearPoint accepts touches within 1.5 times that,
     * which is 18 dp.
     */
    private final float controlRadius;
    /**
     * Holds x,y pairs for the mapped top-left, top-right, bottom-right and bottom-left corners.
     * Indices 0 and 1 locate the close control, and 4 and 5 the turn-and-size control.
     */
    private final float[] corners = new float[8];

    private int mode = MODE_NONE;
    private final PointF lastPoint = new PointF();
    /**
     * Values captured when a gesture starts. Each move scales and turns relative to them rather
     * than to the previous move.
     */
    private float pointerStartDistance;
    private float pointerStartAngle;
    private float pointerStartScale;
    private float pointerStartDegree;

    public interface OnCloseListener {
        void onClose(View v);
    }

    public SingleTouchView(Context context) {
        this(context, null);
    }

    public SingleTouchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleTouchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = getResources().getDisplayMetrics().density;
        controlRadius = 12 * density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(density);
        framePaint.setColor(Color.WHITE);
        framePaint.setPathEffect(new DashPathEffect(new float[]{6 * density, 4 * density}, 0));
        controlPaint.setColor(Color.rgb(0xF0, 0x48, 0x48));
        controlMarkPaint.setColor(Color.WHITE);
        controlMarkPaint.setStyle(Paint.Style.STROKE);
        controlMarkPaint.setStrokeWidth(2 * density);
    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.onCloseListener = listener;
    }

    /**
     * While the bitmap is null, onDraw paints nothing and onTouchEvent returns false, so touches
     * pass to views below.
     */
    public void setImageBitamp(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setImageDegree(float degree) {
        this.imageDegree = degree;
        invalidate();
    }

    public float getImageDegree() {
        return imageDegree;
    }

    public void setImageScale(float scale) {
        // Clamps to 0.3–10, so 15 becomes 10 and 0.1 becomes 0.3.
        this.imageScale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
        invalidate();
    }

    public float getImageScale() {
        return imageScale;
    }

    /**
     * The sticker's centre in this view's coordinates; the view's centre until one is set.
     */
    public void setCenterPoint(PointF point) {
        if (point != null) {
            centerPoint.set(point);
            centerSet = true;
            invalidate();
        }
    }

    public PointF getCenterPoint() {
        if (!centerSet) {
            // Returns a new PointF each time, so changing it does not move the sticker.
            return new PointF(getWidth() / 2f, getHeight() / 2f);
        }
        return new PointF(centerPoint.x, centerPoint.y);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!centerSet) {
            // centerSet becomes true only for a non-zero size, so a 0×0 first layout doesn't pin
            // the centre at the origin.
            centerPoint.set(w / 2f, h / 2f);
            centerSet = w > 0 && h > 0;
        }
    }

    private void updateMatrix() {
        matrix.reset();
        // The order matters: move the bitmap's centre to the origin, scale and rotate about it,
        // then move it to centerPoint. For a 100×50 bitmap at scale 2, angle 0 and centre
        // (300,200), corner (0,0) maps to (-50,-25), then (-100,-50), then (200,150).
        matrix.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        matrix.postScale(imageScale, imageScale);
        matrix.postRotate(imageDegree);
        matrix.postTranslate(centerPoint.x, centerPoint.y);
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        float[] src = {0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(corners, src);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A recycled bitmap is skipped as well as a null one.
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        updateMatrix();
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        if (editable) {
            // j wraps from 3 to 0, so the last edge joins the bottom-left corner back to the
            // top-left.
            for (int i = 0; i < 4; i++) {
                int j = (i + 1) % 4;
                canvas.drawLine(corners[i * 2], corners[i * 2 + 1], corners[j * 2], corners[j * 2 + 1], framePaint);
            }
            // close control: a cross on the top-left corner
            float cx = corners[0], cy = corners[1], m = controlRadius / 2;
            canvas.drawCircle(cx, cy, controlRadius, controlPaint);
            canvas.drawLine(cx - m, cy - m, cx + m, cy + m, controlMarkPaint);
            canvas.drawLine(cx - m, cy + m, cx + m, cy - m, controlMarkPaint);
            // turn-and-size control: a ring on the bottom-right corner
            cx = corners[4];
            cy = corners[5];
            canvas.drawCircle(cx, cy, controlRadius, controlPaint);
            canvas.drawCircle(cx, cy, m, controlMarkPaint);
        }
    }

    private boolean nearPoint(float x, float y, float px, float py) {
        return Math.hypot(x - px, y - py) <= controlRadius * 1.5f;
    }

    private boolean insideBitmap(float x, float y) {
        // Mapping the touch back into bitmap space makes the test correct at any rotation. A
        // matrix that cannot be inverted counts as a miss.
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= bitmap.getWidth() && p[1] <= bitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The setters only invalidate, so the cached corners may be stale until the next
                // draw; refreshing them here keeps hit tests current.
                updateMatrix();
                // The close control is tested first, so when the two controls overlap on a small
                // sticker, close wins.
                if (editable && nearPoint(x, y, corners[0], corners[1])) {
                    mode = MODE_CLOSE;
                    return true;
                } else if (editable && nearPoint(x, y, corners[4], corners[5])) {
                    mode = MODE_ROTATE_ZOOM;
                    // The turn-and-size control measures distance and angle from the sticker's
                    // centre, not from the starting point.
                    pointerStartDistance = distance(centerPoint.x, centerPoint.y, x, y);
                    pointerStartAngle = angle(centerPoint.x, centerPoint.y, x, y);
                    pointerStartScale = imageScale;
                    pointerStartDegree = imageDegree;
                    return true;
                } else if (insideBitmap(x, y)) {
                    mode = MODE_DRAG;
                    lastPoint.set(x, y);
                    // The press also goes through View's own handling before being consumed.
                    super.onTouchEvent(event);
                    return true;
                }
                // Returning false for a miss lets the touch fall through to whatever lies beneath.
                mode = MODE_NONE;
                return false;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger starts a pinch only if the first finger is dragging the picture.
                if (editable && mode == MODE_DRAG) {
                    onPointerDown(event);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                // dragging goes on with the finger that stays
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                lastPoint.set(event.getX(keep), event.getY(keep));
                break;
            }
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_DRAG && editable && event.getPointerCount() >= 2) {
                    onPointerMove(event);
                } else if (mode == MODE_DRAG && editable && event.getPointerCount() == 1) {
                    // The centre moves by the finger's change since the last event. A finger going
                    // from (100,100) to (110,95) shifts it by (+10,−5).
                    centerPoint.offset(x - lastPoint.x, y - lastPoint.y);
                    lastPoint.set(x, y);
                    requestLayout();
                    invalidate();
                } else if (mode == MODE_ROTATE_ZOOM && pointerStartDistance > 0) {
                    // If the finger started 100 px from the centre at scale 1 and is now 150 px
                    // away, the scale becomes 1.5. A direction change from 30° to 75° adds 45° to
                    // the starting degree.
                    setImageScale(pointerStartScale * distance(centerPoint.x, centerPoint.y, x, y) / pointerStartDistance);
                    setImageDegree(pointerStartDegree + angle(centerPoint.x, centerPoint.y, x, y) - pointerStartAngle);
                    requestLayout();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mode == MODE_CLOSE) {
                    updateMatrix();
                    // onClose fires only if the finger is still near the close control on release,
                    // so sliding away cancels it.
                    if (nearPoint(x, y, corners[0], corners[1]) && onCloseListener != null) {
                        onCloseListener.onClose(this);
                    }
                    mode = MODE_NONE;
                    return true;
                }
                mode = MODE_NONE;
                break;
            case MotionEvent.ACTION_CANCEL:
                mode = MODE_NONE;
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Start of a two-finger gesture passed in by the host.
     */
    public void onPointerDown(MotionEvent event) {
        // The pinch uses pointer indices 0 and 1, so it needs at least two pointers.
        if (event.getPointerCount() < 2) {
            return;
        }
        pointerStartDistance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
        pointerStartAngle = angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
        pointerStartScale = imageScale;
        pointerStartDegree = imageDegree;
    }

    /**
     * The two fingers moved: the sticker takes the change of their distance as scale and the
     * change of their angle as rotation.
     */
    public void onPointerMove(MotionEvent event) {
        if (event.getPointerCount() < 2 || pointerStartDistance <= 0) {
            return;
        }
        float d = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
        float a = angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
        // With a start distance of 200 at scale 1.2 and a current distance of 100, the scale
        // becomes 0.6.
        setImageScale(pointerStartScale * d / pointerStartDistance);
        setImageDegree(pointerStartDegree + a - pointerStartAngle);
        requestLayout();
    }

    private static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    private static float angle(float x1, float y1, float x2, float y2) {
        // Returns degrees in (−180, 180]. Crossing ±180 gives a 360° jump in the difference, which
        // draws the same.
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }
}
