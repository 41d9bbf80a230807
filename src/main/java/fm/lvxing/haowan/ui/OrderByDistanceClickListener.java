/*
 * Switches the explore list to ordering by distance. It sets the order label, closes and clears
 * any popup that is showing, then selects tab 1 of the list fragment, which must be a
 * HaowanListFragment.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

class OrderByDistanceClickListener implements View.OnClickListener {
    final ExploreTagActivity activity;

    OrderByDistanceClickListener(ExploreTagActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        activity.mOrder.setText("按距离");
        if(activity.popupWindow != null && activity.popupWindow.isShowing()){
            activity.popupWindow.dismiss();
            activity.popupWindow = null;
        }
        ((HaowanListFragment)activity.fragment).setSelectedTab(1);
    }
}
