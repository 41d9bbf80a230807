/*
 * Logs a share event labelled qzone for the entry's path with value 1, then calls the activity's
 * shareToQzone.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

class QzoneShareClickListener implements View.OnClickListener {
    final EntryDetailActivity activity;

    QzoneShareClickListener(EntryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getAnalyticsTracker().trackEvent("share", "qzone", "entry/" + activity.tejiaId, 1);
        activity.shareToQzone();
    }
}
