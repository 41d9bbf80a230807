/*
 * One-shot layout listener that stores the screen height minus the measured header height in
 * pageIndex and passes that value to the adapter as its empty-view height.
 */
package fm.lvxing.haowan.ui;

import android.os.Build;
import android.view.ViewTreeObserver;

class PersonalHomeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final PersonalHomePageActivity activity;

    PersonalHomeLayoutListener(PersonalHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Example: a 1920 px screen with a 600 px header gives 1320.
        activity.pageIndex = activity.getScreenHeight() - activity.mRelativeLayout.getMeasuredHeight();
        activity.haowanAdapter.setEmptyHeight(activity.pageIndex);
        // Removing itself after the first pass stops later layouts from recomputing the value; API
        // 16 renamed the removal method.
        if (Build.VERSION.SDK_INT >= 16)
            activity.mRelativeLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        else
            activity.mRelativeLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
