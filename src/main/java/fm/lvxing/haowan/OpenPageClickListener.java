/*
 * Positive-button handler for the prompt dialog: it opens the follow page for the stored user id,
 * then sends the same IGNORE broadcast as the negative button.
 */
package fm.lvxing.haowan;

import android.content.DialogInterface;
import android.content.Intent;

class OpenPageClickListener implements DialogInterface.OnClickListener {

    final BaseActivity activity;
    final int userId;

    OpenPageClickListener(BaseActivity activity, int userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // No explicit dismiss here, unlike IgnoreClickListener; AlertDialog's standard buttons
        // close the dialog after their click handler runs.
        activity.openFollowPage(userId);
        activity.sendBroadcast(new Intent("fm.lvxing.tejia.IGNORE"));
    }
}
