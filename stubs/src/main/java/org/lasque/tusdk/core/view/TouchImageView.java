// Stand-in for the TuSDK image SDK's zoomable image view: an ImageView that zooms with a pinch and
// pans while zoomed, telling its listener of each move. Zoom 1 is the picture fitted to the view.
package org.lasque.tusdk.core.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class TouchImageView extends ImageView {
    public interface OnTouchImageViewListener {
        void onMove();
    }

    private static final float MAX_ZOOM = 3f;
    private final ScaleGestureDetector scaleDetector;
    private OnTouchImageViewListener listener;
    private float currentZoom = 1f;
    private ScaleType baseScaleType;
    private float panX;
    private float panY;
    private float lastX;
    private float lastY;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                currentZoom = Math.max(1f, Math.min(MAX_ZOOM, currentZoom * detector.getScaleFactor()));
                if (currentZoom == 1f) {
                    panX = 0;
                    panY = 0;
                }
                applyZoom();
                return true;
            }
        });
    }

    public float getCurrentZoom() {
        return currentZoom;
    }

    public void setOnTouchImageViewListener(OnTouchImageViewListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentZoom > 1f && !scaleDetector.isInProgress()) {
                    panX += event.getX() - lastX;
                    panY += event.getY() - lastY;
                    applyZoom();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (currentZoom == 1f) {
                    performClick();
                }
                break;
        }
        return true;
    }

    private void applyZoom() {
        if (currentZoom == 1f) {
            if (baseScaleType != null) {
                setScaleType(baseScaleType);
                baseScaleType = null;
            }
        } else {
            if (baseScaleType == null) {
                baseScaleType = getScaleType();
            }
            setScaleType(ScaleType.MATRIX);
            Matrix matrix = new Matrix();
            if (getDrawable() != null && getDrawable().getIntrinsicWidth() > 0 && getDrawable().getIntrinsicHeight() > 0) {
                float fit = Math.min((float) getWidth() / getDrawable().getIntrinsicWidth(),
                        (float) getHeight() / getDrawable().getIntrinsicHeight());
                matrix.postScale(fit, fit);
                matrix.postTranslate((getWidth() - getDrawable().getIntrinsicWidth() * fit) / 2,
                        (getHeight() - getDrawable().getIntrinsicHeight() * fit) / 2);
            }
            matrix.postScale(currentZoom, currentZoom, getWidth() / 2f, getHeight() / 2f);
            matrix.postTranslate(panX, panY);
            setImageMatrix(matrix);
        }
        if (listener != null) {
            listener.onMove();
        }
    }
}
