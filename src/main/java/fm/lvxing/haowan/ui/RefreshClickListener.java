/*
 * Reloads comments once an entry has loaded, turning the comment button unclickable first; before
 * the entry exists, a tap does nothing.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final EntryDetailActivity activity;

    RefreshClickListener(EntryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.entry != null) {
            activity.commentButton.setClickable(false);
            activity.loadComments();
        }
    }
}
