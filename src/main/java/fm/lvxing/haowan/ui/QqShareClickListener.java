/*
 * Logs a share event labelled qq for the entry's path with value 1, then calls the activity's
 * shareToQq.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

class QqShareClickListener implements View.OnClickListener {
    final EntryDetailActivity activity;

    QqShareClickListener(EntryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getAnalyticsTracker().trackEvent("share", "qq", "entry/" + activity.tejiaId, 1);
        activity.shareToQq();
    }
}
