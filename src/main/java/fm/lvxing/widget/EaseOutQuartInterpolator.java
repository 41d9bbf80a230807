/*
 * Maps animation progress t in 0..1 to 1 + (t - 1)^5, which moves fast at first and settles at 1.
 */
package fm.lvxing.widget;

import android.view.animation.Interpolator;

final class EaseOutQuartInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        float f = input - 1.0f;
        return 1.0f + (f * f * f * f * f);
    }
}
