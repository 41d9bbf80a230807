/*
 * Shows a floating button with a centred icon and, optionally, a badge in the top-right corner.
 * The icon is taken from styled attribute 0, with btn_cam as the default. show and hide slide the
 * button vertically by sending a message to AnimationHandler, which animates translationY. The
 * visible flag records the requested state, so repeated calls have no effect.
 */
package fm.lvxing.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import fm.lvxing.tejia.R;

public class FloatingActionButtonNew extends RelativeLayout {
	/**
	 * Field initialisers run after the super constructor, so getResources is already usable here.
	 */
	private int iconSide = getResources().getDimensionPixelSize(R.dimen.floating_action_button_camera_side);
    private int iconRes = R.drawable.btn_cam;
	private boolean visible;

	private final AnimationHandler animationHandler = new AnimationHandler();
    private final Interpolator interpolator = new AccelerateDecelerateInterpolator();

    private boolean showBadge = false;

	public FloatingActionButtonNew(Context context) {
		this(context, null);
	}

	public FloatingActionButtonNew(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FloatingActionButtonNew(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FloatingActionButtonNew);
        iconRes = typedArray.getResourceId(0, R.drawable.btn_cam);
        typedArray.recycle();

		buildViews();
	}

    /**
     * buildViews resets visible to true, so the earlier value is put back; the current translation
     * is not changed.
     */
    public void setShowBadge(boolean val) {
        showBadge = val;
        final boolean wasVisible = visible;
        buildViews();
        visible = wasVisible;
    }

	/**
	 * Rebuilds every child from scratch; removeAllViews keeps repeated calls from stacking icons.
	 */
	private void buildViews() {
		visible = true;

		removeAllViews();

        LayoutParams params;
        ImageView imageView;

        // Camera Icon
        params = new LayoutParams(iconSide, iconSide);
        // -1 is RelativeLayout.TRUE, which turns the rule on.
        params.addRule(CENTER_IN_PARENT, -1);
        imageView = new ImageView(getContext());
        imageView.setBackgroundResource(iconRes);
        imageView.setLayoutParams(params);
        addView(imageView);

        if (showBadge) {
            // News notice
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(ALIGN_PARENT_RIGHT, -1);
            params.addRule(ALIGN_PARENT_TOP, -1);
            imageView = new ImageView(getContext());
            imageView.setBackgroundResource(R.drawable.news);
            imageView.setLayoutParams(params);
            addView(imageView);
        }
	}

	public void show() {
		if (!visible) {
			visible = true;
			animationHandler.animateTo(0);
		}
	}

	public void hide() {
		if (visible) {
			visible = false;
			// Slides down by the button's height plus its bottom margin; for example, a height of
			// 56 and a margin of 16 move it 72 px.
			animationHandler.animateTo(getHeight() + getMarginBottom());
		}
	}

	/**
	 * The no-argument Handler binds to the looper of the thread that constructs the view.
	 */
	private class AnimationHandler extends Handler {

		@SuppressLint("NewApi")
		@Override
		public void handleMessage(Message msg) {
            // ViewPropertyAnimator needs HONEYCOMB_MR1, so on older versions the button does not
            // move even though visible still changes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
                animate().setInterpolator(interpolator).setDuration(200).translationY(targetY);
            }
		}

		private int targetY;

		/**
		 * A repeated target is ignored, and removeMessages drops any pending request so that only
		 * the latest target is animated.
		 */
		public void animateTo(int targetY) {
			if (this.targetY != targetY) {
				this.targetY = targetY;
				removeMessages(0);
				sendEmptyMessage(0);
			}
		}
	}

	/**
	 * Returns 0 when the layout params carry no margins.
	 */
	private int getMarginBottom() {
		int marginBottom = 0;
		final ViewGroup.LayoutParams layoutParams = getLayoutParams();
		if (layoutParams instanceof MarginLayoutParams) {
			marginBottom = ((MarginLayoutParams) layoutParams).bottomMargin;
		}
		return marginBottom;
	}
}
