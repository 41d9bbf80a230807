/*
 * Logs a share event labelled weibo for the entry's path with value 1, then calls the activity's
 * shareToWeibo.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

class WeiboShareClickListener implements View.OnClickListener {

    final EntryDetailActivity activity;

    WeiboShareClickListener(EntryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getAnalyticsTracker().trackEvent("share", "weibo", "entry/" + activity.tejiaId, 1);
        activity.shareToWeibo();
    }
}
