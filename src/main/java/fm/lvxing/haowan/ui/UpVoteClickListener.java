/*
 * Sends an up vote for the shown entry; unlike the down vote, it keeps no tap count, and taps
 * before the entry loads do nothing.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

class UpVoteClickListener implements View.OnClickListener {
    final EntryDetailActivity activity;

    UpVoteClickListener(EntryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.entry != null) {
            activity.vote("up");
        }

    }
}
