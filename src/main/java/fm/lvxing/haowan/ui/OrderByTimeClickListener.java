/*
 * Switches the explore list to ordering by time. It sets the order label, closes and clears any
 * open popup, then selects tab 0 of the list fragment.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

class OrderByTimeClickListener implements View.OnClickListener {
    final ExploreTagActivity activity;

    OrderByTimeClickListener(ExploreTagActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        activity.mOrder.setText("按时间");
        if(activity.popupWindow != null && activity.popupWindow.isShowing()){
            activity.popupWindow.dismiss();
            activity.popupWindow = null;
        }
        ((HaowanListFragment)activity.fragment).setSelectedTab(0);
    }
}
