/*
 * On any touch, closes the activity's popup if it is showing and clears the reference, so later
 * checks find no popup.
 */
package fm.lvxing.haowan.ui;

import android.view.MotionEvent;
import android.view.View;

class DismissPopupTouchListener implements View.OnTouchListener {
    final ExploreTagActivity activity;

    DismissPopupTouchListener(ExploreTagActivity activity) {
        this.activity = activity;
    }

    @Override public boolean onTouch(View v, MotionEvent ev) {
        if(activity.popupWindow != null && activity.popupWindow.isShowing()){
            activity.popupWindow.dismiss();
            activity.popupWindow = null;
        }
        // Returning false leaves the touch unconsumed, so the view still handles it.
        return false;
    }
}
