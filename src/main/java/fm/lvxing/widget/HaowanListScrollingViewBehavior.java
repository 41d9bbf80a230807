/*
 * Makes a CoordinatorLayout child depend on any RecyclerView that sits directly inside a
 * ViewFlipper, so the coordinator lays the child out after that list.
 */
package fm.lvxing.widget;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

public class HaowanListScrollingViewBehavior extends CoordinatorLayout.Behavior<View> {

    public HaowanListScrollingViewBehavior() {
        super();
    }

    /**
     * CoordinatorLayout uses this two-argument constructor when the behavior is named in a layout
     * attribute.
     */
    public HaowanListScrollingViewBehavior(Context context, AttributeSet attrs) {
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout coordinatorLayout, View child, View dependency) {
        return dependency instanceof RecyclerView &&
                dependency.getParent() instanceof ViewFlipper;
    }
}
