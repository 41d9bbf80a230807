/*
 * Runs an endless linear animation whose phase, from 0 to 1, drives three expanding, fading
 * circles drawn in onDraw. Because a layout draws its own content before its children, the rings
 * appear behind the children. start and stopRippleAnimation create and cancel the animator, and
 * onDraw draws nothing while no animator exists.
 */
package fm.lvxing.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

/**
 * A layout that, once started, draws rings spreading out and fading from behind its children
 * (the record button) until stopped.
 */
public class RippleBackground extends RelativeLayout {
    private static final int RIPPLE_COUNT = 3;
    private static final long DURATION = 3000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float phase;

    public RippleBackground(Context context) {
        this(context, null);
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleBackground(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Layouts skip onDraw by default, so without this call the rings would never be drawn.
        setWillNotDraw(false);
        paint.setColor(Color.rgb(0xF0, 0x48, 0x48));
    }

    public void start() {
        // Calling start again while an animation is already running has no effect.
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stopRippleAnimation() {
        if (animator != null) {
            animator.cancel();
            // The animator is cleared so that onDraw stops drawing and a later start can create a
            // new animator.
            animator = null;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animator == null) {
            return;
        }
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float maxRadius = Math.min(cx, cy);
        for (int i = 0; i < RIPPLE_COUNT; i++) {
            // Each ring's phase is offset by a third. At phase 0.5, the rings are at 0.5, 0.83 and
            // 0.17.
            float f = (phase + (float) i / RIPPLE_COUNT) % 1f;
            // Alpha falls linearly from 160 to 0 as the ring grows, and the radius grows from 30%
            // to 100% of half the shorter side.
            paint.setAlpha((int) (160 * (1f - f)));
            canvas.drawCircle(cx, cy, maxRadius * (0.3f + 0.7f * f), paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping here keeps the animator from running and invalidating a view that is no longer
        // attached.
        stopRippleAnimation();
        super.onDetachedFromWindow();
    }
}
