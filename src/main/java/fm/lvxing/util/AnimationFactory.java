/*
 * Builds the view animations for a filter overlay: fade-in, background fade, fade-out and a
 * combined fade-and-slide. The fade-in, background and fade-out variants start from XML resources,
 * and then timing, interpolation or fill is adjusted on the loaded copy. The slide set is
 * assembled entirely in code. Each call returns a new animation object.
 */
package fm.lvxing.util;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import fm.lvxing.tejia.R;

public class AnimationFactory {

	/**
	 * filter-in animation from xml with a cubic bezier interpolator
	 */
	public static Animation fadeInAnimation(Context context) {
		Animation animation = AnimationUtils.loadAnimation(context, R.anim.filter_in);
		// Set after loading, so this 400 ms replaces any duration the resource declares; the 500
		// ms in the fade-out works the same way.
		animation.setDuration(400);
		CubicBezierInterpolator i = new CubicBezierInterpolator(0.79, 0.01, 1.0, 0.81);

		animation.setInterpolator(i);
		// Keeps the view in its end state after the animation finishes instead of snapping back.
		animation.setFillAfter(true);
		return animation;
	}

	/**
	 * background fade animation loaded from xml
	 */
	public static Animation fadeBgAnimation(Context context) {
		Animation a = AnimationUtils.loadAnimation(context, R.anim.filter_bg_fade);
		a.setFillAfter(true);
		return a;

	}

	/**
	 * slide animation<br/>
	 * fades out and translates left by {@code width} together
	 */
	public static AnimationSet createSlideAnimationSet(Context context, int width) {
		// false lets each child keep its own interpolator: the alpha part uses the default curve
		// and only the translate part gets the bezier curve.
		AnimationSet as = new AnimationSet(false);
		AlphaAnimation aa = new AlphaAnimation(1, 0);
		CubicBezierInterpolator i = new CubicBezierInterpolator(0.23, 0.18, 0.01, 0.99);
		aa.setDuration(200);
		aa.setFillAfter(true);
		as.addAnimation(aa);
		as.setFillEnabled(true);
		as.setFillAfter(true);

		TranslateAnimation a = new TranslateAnimation(0/* 类型不同，使用像素值 */, -width, 0, 0);
		// The fade lasts 200 ms and the slide 400 ms, so the view is fully transparent halfway
		// through its slide.
		a.setDuration(400);
		a.setFillAfter(true);
		a.setFillEnabled(true);
		a.setInterpolator(i);
		as.addAnimation(a);

		return as;
	}

	/**
	 * filter-out animation from xml with a cubic bezier interpolator
	 */
	public static Animation fadeOutAnimation(Context context) {
		Animation a = AnimationUtils.loadAnimation(context, R.anim.filter_out);
		CubicBezierInterpolator i = new CubicBezierInterpolator(0.23, 0.18, 0.01, 0.99);
		a.setInterpolator(i);
		a.setDuration(500);
		return a;
	}
}
