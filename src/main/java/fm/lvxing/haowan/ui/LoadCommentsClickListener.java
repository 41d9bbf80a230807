/*
 * On tap, passes a PostCommentPopupShower built on this listener to the activity's requireLogin.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

class LoadCommentsClickListener implements View.OnClickListener {
    final EntryDetailActivity activity;

    LoadCommentsClickListener(EntryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requireLogin(new PostCommentPopupShower(this));
    }
}
