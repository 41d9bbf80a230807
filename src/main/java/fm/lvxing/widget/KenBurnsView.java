/*
 * Cross-fades two full-size stacked ImageViews, with each image drifting and zooming as it is
 * shown. When the view is attached, the handler posts swapImageRunnable, and detaching removes any
 * pending post. Each swapImage call starts a slow random pan and zoom on the newly active image,
 * and after the first call it also runs a fade between the two images.
 */
package fm.lvxing.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Random;

/**
 * Two stacked images that take turns: the shown one slowly zooms and pans, and every
 * swapInterval the other fades in over transitionDuration and starts its own movement.
 */
public class KenBurnsView extends FrameLayout {
    final Handler handler = new Handler();
    final Runnable swapImageRunnable = new KenBurnsTask(this);
    final int swapInterval = 10000;
    final int transitionDuration = 400;
    /**
     * Callers fill these two views through getImageViews; index 1 is added last and so is drawn on
     * top.
     */
    private final ImageView[] imageViews = new ImageView[2];
    private final Random random = new Random();
    /**
     * -1 means no swap has happened yet.
     */
    private int activeImageIndex = -1;
    private final float maxScaleFactor = 1.5f;
    private final float minScaleFactor = 1.2f;

    public KenBurnsView(Context context) {
        this(context, null);
    }

    public KenBurnsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KenBurnsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        for (int i = 0; i < imageViews.length; i++) {
            ImageView view = new ImageView(context);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            imageViews[i] = view;
        }
    }

    public ImageView[] getImageViews() {
        return imageViews;
    }

    void swapImage() {
        if (activeImageIndex == -1) {
            // On the first call, image 1 is already on top and fully opaque, so it only starts
            // moving and has no fade.
            activeImageIndex = 1;
            animate(imageViews[activeImageIndex]);
            return;
        }
        int inactiveIndex = activeImageIndex;
        // The two indices alternate: 1 becomes 0, and then 0 becomes 1.
        activeImageIndex = (1 + activeImageIndex) % imageViews.length;
        final ImageView activeImageView = imageViews[activeImageIndex];
        // The alpha is set to zero before the fade begins, so the incoming image cannot flash at
        // full opacity.
        activeImageView.setAlpha(0.0f);
        ImageView inactiveImageView = imageViews[inactiveIndex];
        animate(activeImageView);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(transitionDuration);
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(inactiveImageView, "alpha", 1.0f, 0.0f),
                ObjectAnimator.ofFloat(activeImageView, "alpha", 0.0f, 1.0f));
        animatorSet.start();
    }

    private float pickScale() {
        // The scale falls between 1.2 and just under 1.5.
        return minScaleFactor + random.nextFloat() * (maxScaleFactor - minScaleFactor);
    }

    private float pickTranslation(int value, float ratio) {
        // The offset is at most half the extra size the scale adds, so the scaled image still
        // covers the frame. For a 1000px width at scale 1.5, the offset stays within ±250px. A
        // view that has not yet been laid out has size 0 and does not pan.
        return value * (ratio - 1.0f) * (random.nextFloat() - 0.5f);
    }

    private void animate(View view) {
        float fromScale = pickScale();
        float toScale = pickScale();
        float fromX = pickTranslation(view.getWidth(), fromScale);
        float fromY = pickTranslation(view.getHeight(), fromScale);
        float toX = pickTranslation(view.getWidth(), toScale);
        float toY = pickTranslation(view.getHeight(), toScale);
        view.setScaleX(fromScale);
        view.setScaleY(fromScale);
        view.setTranslationX(fromX);
        view.setTranslationY(fromY);
        view.animate().translationX(toX).translationY(toY).scaleX(toScale).scaleY(toScale)
                .setDuration(swapInterval).start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.post(swapImageRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(swapImageRunnable);
    }
}
