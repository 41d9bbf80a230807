/*
 * Negative-button handler for BaseActivity's prompt dialog; it dismisses the dialog and then sends
 * the IGNORE broadcast.
 */
package fm.lvxing.haowan;

import android.content.DialogInterface;
import android.content.Intent;

class IgnoreClickListener implements DialogInterface.OnClickListener {

    final BaseActivity activity;

    IgnoreClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // OpenPageClickListener sends the same action, so a receiver cannot tell the two buttons
        // apart by action alone.
        activity.sendBroadcast(new Intent("fm.lvxing.tejia.IGNORE"));
    }
}
