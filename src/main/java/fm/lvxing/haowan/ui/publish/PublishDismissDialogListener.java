/*
 * Dialog button handler that only dismisses PublishActivity's noImageDialog, whichever button was
 * pressed.
 */
package fm.lvxing.haowan.ui.publish;

import android.content.DialogInterface;

class PublishDismissDialogListener implements DialogInterface.OnClickListener {
    final PublishActivity activity;
    PublishDismissDialogListener(PublishActivity activity) {
        this.activity = activity;
    }
    @Override public void onClick(DialogInterface dialog, int which) {
        activity.noImageDialog.dismiss();
    }
}
