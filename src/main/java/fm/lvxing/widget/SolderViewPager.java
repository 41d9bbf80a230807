/*
 * Lets swiping be switched off. While scrollable is false, both the intercept and touch handlers
 * return false without consulting ViewPager, so no drag starts and touches reach the pages or the
 * views below. Scrolling is on by default.
 */
package fm.lvxing.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose swiping can be turned off; pages then change only through setCurrentItem.
 */
public class SolderViewPager extends ViewPager {
    private boolean scrollable = true;

    public SolderViewPager(Context context) {
        super(context);
    }

    public SolderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollble(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && skips the super call when scrolling is off, so ViewPager never sees the event or
        // starts tracking a drag.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
