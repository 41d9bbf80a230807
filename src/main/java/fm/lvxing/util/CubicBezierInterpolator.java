package fm.lvxing.util;

import android.view.animation.Interpolator;

/**
 * Timing curve of a cubic Bezier from (0,0) to (1,1) with control points (x1,y1) and (x2,y2),
 * as in CSS cubic-bezier(). The input is the x value; the y value for it is returned.
 */
public class CubicBezierInterpolator implements Interpolator {
    private final double x1;
    private final double y1;
    private final double x2;
    private final double y2;

    public CubicBezierInterpolator(double x1, double y1, double x2, double y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    @Override
    public float getInterpolation(float input) {
        if (input <= 0.0f) {
            return 0.0f;
        }
        if (input >= 1.0f) {
            return 1.0f;
        }
        return (float) curve(solveT(input), y1, y2);
    }

    private static double curve(double t, double p1, double p2) {
        double u = 1.0 - t;
        return 3.0 * u * u * t * p1 + 3.0 * u * t * t * p2 + t * t * t;
    }

    private double slope(double t) {
        double u = 1.0 - t;
        return 3.0 * u * u * x1 + 6.0 * u * t * (x2 - x1) + 3.0 * t * t * (1.0 - x2);
    }

    // Newton steps first, then bisection where the slope is too flat.
    private double solveT(double x) {
        double t = x;
        for (int i = 0; i < 8; i++) {
            double err = curve(t, x1, x2) - x;
            if (Math.abs(err) < 1e-6) {
                return t;
            }
            double d = slope(t);
            if (Math.abs(d) < 1e-6) {
                break;
            }
            t -= err / d;
        }
        double lo = 0.0, hi = 1.0;
        t = x;
        for (int i = 0; i < 50; i++) {
            double v = curve(t, x1, x2);
            if (Math.abs(v - x) < 1e-6) {
                break;
            }
            if (v < x) {
                lo = t;
            } else {
                hi = t;
            }
            t = (lo + hi) / 2.0;
        }
        return t;
    }
}
