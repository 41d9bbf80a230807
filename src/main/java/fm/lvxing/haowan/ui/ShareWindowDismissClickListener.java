/*
 * Forwards each tap to the activity's SetShareWindowDimiss, passing the tapped view along.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

class ShareWindowDismissClickListener implements View.OnClickListener {
    final EntryDetailActivity activity;

    ShareWindowDismissClickListener(EntryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.SetShareWindowDimiss(v);
    }
}
