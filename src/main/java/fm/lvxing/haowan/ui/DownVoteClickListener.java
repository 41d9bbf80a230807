/*
 * Sends a down vote for the shown entry and counts the tap in downClicks; taps made before the
 * entry has loaded are ignored.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

class DownVoteClickListener implements View.OnClickListener {
    final EntryDetailActivity activity;

    DownVoteClickListener(EntryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.entry != null) {
            activity.downClicks++;
            activity.vote("down");
        }
    }
}
