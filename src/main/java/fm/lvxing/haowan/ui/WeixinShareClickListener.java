/*
 * Logs a share event labelled weixin for the entry's path with value 1, then calls the activity's
 * shareToSession.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

class WeixinShareClickListener implements View.OnClickListener {
    final EntryDetailActivity activity;

    WeixinShareClickListener(EntryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getAnalyticsTracker().trackEvent("share", "weixin", "entry/" + activity.tejiaId, 1);
        activity.shareToSession();
    }
}
