/*
 * Builds ready-configured view animations for a floating card, its background, a floating button
 * and a filter list. Each static method creates a new Animation, either inflated from an XML
 * resource or assembled in code from alpha and horizontal translate parts, then sets duration,
 * easing and fill behavior. Nothing is cached between calls. The int argument of the set builders
 * is a horizontal offset in pixels. Paired methods move in opposite directions, so one reverses
 * the other's slide when both get the same offset.
 */
package fm.lvxing.utils;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;

import fm.lvxing.tejia.R;
import fm.lvxing.util.CubicBezierInterpolator;

public class AnimationFactory {

    /**
     * 卡片进入动画
     */
    public static Animation getFloatingCardInAnimation(Context ctx) {
        // Six methods here reuse these same control points, (0.23, 0.18) and (0.01, 0.99).
        Interpolator easeInOut = new CubicBezierInterpolator(
                0.23, 0.18, 0.01, 0.99);
        Animation filteranimation = AnimationUtils.loadAnimation(ctx, R.anim.filter_out);
        filteranimation.setInterpolator(easeInOut);

        // Set after loading, so this 500 ms and the interpolator above override whatever the
        // filter_out XML defines.
        filteranimation.setDuration(500);
        return filteranimation;
    }

    /**
     * 卡片退出动画
     */
    public static Animation getFloatingCardOutAnimation(Context ctx) {
        Animation filteranimation = AnimationUtils.loadAnimation(ctx, R.anim.filter_in);
        filteranimation.setDuration(400);
        // The exit uses a different curve from the entry. Fill-after keeps the card in its final
        // exit state instead of snapping back.
        final Interpolator easeInOut2 = new CubicBezierInterpolator(
                0.79, 0.01, 1.0, 0.81);
        filteranimation.setInterpolator(easeInOut2);
        filteranimation.setFillAfter(true);
        return filteranimation;
    }

    /**
     * 背景灰阶动画
     */
    public static Animation getFloatingBgFadeAnimation(Context ctx) {
        // Duration and easing come from the filter_bg_fade resource; only fill-after is added, so
        // the end state remains visible.
        Animation filteranimation_bg = AnimationUtils.loadAnimation(ctx, R.anim.filter_bg_fade);
        filteranimation_bg.setFillAfter(true);
        return filteranimation_bg;
    }

    /**
     * 浮动按钮向左滑动并渐隐的动画
     */
    public static AnimationSet getFloatingButtonGoAnimation(Context ctx,int pianyizhi){
        //渐隐
        AnimationSet set1 = new AnimationSet(false);
        // Fades out in 200 ms while the slide below takes 400 ms, so the button is already
        // invisible for the second half of its travel.
        AlphaAnimation alp1 = new AlphaAnimation(1.0f, 0.0f);
        final Interpolator easeInOut = new CubicBezierInterpolator(
                0.23, 0.18, 0.01, 0.99);
        alp1.setDuration(200);
        alp1.setFillAfter(true);
        set1.addAnimation(alp1);
        // The set is built with false, so each child keeps its own timing and interpolator.
        // Fill-after on the set holds the faded, shifted end state.
        set1.setFillEnabled(true);
        set1.setFillAfter(true);
        //平移
        TranslateAnimation translatea2 = new TranslateAnimation(0, -pianyizhi, 0, 0);
        // Moves from 0 to minus pianyizhi; for example, 300 slides the button 300 px left.
        translatea2.setDuration(400);
        translatea2.setFillAfter(true);
        translatea2.setFillEnabled(true);
        translatea2.setInterpolator(easeInOut);
        set1.addAnimation(translatea2);
        return set1;
    }

    /**
     * 筛选列表显示动画
     */
    public static AnimationSet getFilterFloatingButtonGoAnimation(Context ctx,int pianyizhi){
        //渐显
        AnimationSet set1 = new AnimationSet(false);
        // The fade and the slide share 400 ms and the same easing, so they finish together.
        AlphaAnimation alp1 = new AlphaAnimation(0.0f, 1.0f);
        final Interpolator easeInOut = new CubicBezierInterpolator(
                0.23, 0.18, 0.01, 0.99);
        alp1.setDuration(400);
        alp1.setInterpolator(easeInOut);
        alp1.setFillAfter(true);
        set1.addAnimation(alp1);
        set1.setFillEnabled(true);
        //平移
        TranslateAnimation translatea2 = new TranslateAnimation(pianyizhi, 0, 0, 0);
        translatea2.setDuration(400);
        // The slide ends at offset 0, which is the laid-out position, so no fill is needed to keep
        // it there.
        translatea2.setFillAfter(false);
        translatea2.setFillEnabled(true);
        translatea2.setInterpolator(easeInOut);
        set1.addAnimation(translatea2);
        return set1;
    }

    /**
     * 列表Item进入动画
     */
    public static Animation getFilterItemInAnimation(Context ctx){
        // Same resource, easing and 500 ms as the card entry animation, built as a separate
        // instance for list items.
        Animation filteranimation = AnimationUtils.loadAnimation(ctx, R.anim.filter_out);
        final Interpolator easeInOut = new CubicBezierInterpolator(
                0.23, 0.18, 0.01, 0.99);
        filteranimation.setInterpolator(easeInOut);
        filteranimation.setDuration(500);
        return filteranimation;
    }

    /**
     * 列表背景进入动画
     */
    public static Animation getFilterBgInAnimation(Context ctx){
        // Only fill-after is set; timing comes from the filter_hide resource.
        Animation filteranimation_bg = AnimationUtils.loadAnimation(ctx, R.anim.filter_hide);
        filteranimation_bg.setFillAfter(true);
        return filteranimation_bg;
    }

    /**
     * 筛选列表返回到右侧的动画
     */
    public static AnimationSet getFilterFloatingButtonBackAnimation(Context ctx, int pianyizhi) {
        final AnimationSet animationset = new AnimationSet(false);// 实例化对象，不共享Interpolator
        // Slides from 0 to plus pianyizhi over 600 ms, the reverse of
        // getFilterFloatingButtonGoAnimation.
        final TranslateAnimation translatea = new TranslateAnimation(0, pianyizhi, 0, 0);
        translatea.setDuration(600);
        translatea.setFillAfter(false);
        translatea.setFillEnabled(true);
        final Interpolator easeInOut = new CubicBezierInterpolator(
                0.23, 0.18, 0.01, 0.99);
        translatea.setInterpolator(easeInOut);
        animationset.addAnimation(translatea);
        // The fade has no interpolator of its own, so inside a non-sharing set it runs with
        // Android's default easing rather than the curve above.
        final AlphaAnimation alphaanimation = new AlphaAnimation(1.0f, 0.0f);
        alphaanimation.setDuration(600);
        animationset.addAnimation(alphaanimation);
        return animationset;
    }

    /**
     * 浮动按钮回到右侧的动画
     */
    public static AnimationSet getFloatingButtonBackAnimation(Context ctx, int pianyizhi) {
        final AnimationSet animationset = new AnimationSet(false);// 实例化对象，不共享Interpolator
        // Starts at minus pianyizhi, where getFloatingButtonGoAnimation leaves the button, and
        // returns to 0. Pass the same offset to both methods.
        final TranslateAnimation translatea = new TranslateAnimation(-pianyizhi, 0, 0, 0);
        translatea.setDuration(600);
        translatea.setFillAfter(false);
        translatea.setFillEnabled(true);
        final Interpolator easeInOut = new CubicBezierInterpolator(
                0.23, 0.18, 0.01, 0.99);
        translatea.setInterpolator(easeInOut);
        animationset.addAnimation(translatea);
        // The fade-in spans the full 600 ms with default easing, while the slide uses the curve.
        final AlphaAnimation alphaanimation = new AlphaAnimation(0.0f, 1.0f);
        alphaanimation.setDuration(600);
        animationset.addAnimation(alphaanimation);
        return animationset;
    }
}
