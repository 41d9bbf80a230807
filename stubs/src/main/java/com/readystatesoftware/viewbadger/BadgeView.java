// Stand-in for the android-viewbadger library: a small text badge shown over a target view. The
// target is wrapped, in its parent, in a FrameLayout that also holds the badge; show() makes the
// badge visible at its position (1 top left, 2 top right, 3 bottom left, 4 bottom right, 5 centre).
package com.readystatesoftware.viewbadger;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BadgeView extends TextView {
    private int badgePosition = 2;
    /**
     * Margins start at 0 in this stub, while the library starts them at 5 dip.
     */
    private int horizontalMargin;
    private int verticalMargin;

    public BadgeView(Context context, View target) {
        super(context);
        // No background, text colour or padding is set in this stub, while the library draws a
        // rounded red badge with white text by default.
        setGravity(Gravity.CENTER);
        setVisibility(View.GONE);
        if (target != null && target.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) target.getParent();
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout container = new FrameLayout(context);
            parent.addView(container, index, params);
            container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setBadgePosition(int position) {
        badgePosition = position;
    }

    public void setBadgeMargin(int horizontal, int vertical) {
        horizontalMargin = horizontal;
        verticalMargin = vertical;
    }

    public void show() {
        if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
            switch (badgePosition) {
                case 1:
                    params.gravity = Gravity.LEFT | Gravity.TOP;
                    break;
                case 3:
                    params.gravity = Gravity.LEFT | Gravity.BOTTOM;
                    break;
                case 4:
                    params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                    break;
                case 5:
                    params.gravity = Gravity.CENTER;
                    break;
                default:
                    params.gravity = Gravity.RIGHT | Gravity.TOP;
            }
            params.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
            setLayoutParams(params);
        }
        setVisibility(View.VISIBLE);
    }
}
