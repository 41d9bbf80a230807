/*
 * Logs a share event labelled weixin_timeline for the entry's path with value 1, then calls the
 * activity's shareToTimeline.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

class WeixinTimelineShareClickListener implements View.OnClickListener {
    final EntryDetailActivity activity;

    WeixinTimelineShareClickListener(EntryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getAnalyticsTracker().trackEvent("share", "weixin_timeline", "entry/" + activity.tejiaId, 1);
        activity.shareToTimeline();
    }
}
