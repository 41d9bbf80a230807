/*
 * Dialog button handler that only dismisses the activity's backDialog, whichever button was
 * pressed, and leaves the activity running.
 */
package fm.lvxing.haowan.ui.publish;

import android.content.DialogInterface;

class PhotoDismissDialogListener implements DialogInterface.OnClickListener {
    final PhotoProcessingActivity activity;
    PhotoDismissDialogListener(PhotoProcessingActivity activity) {
        this.activity = activity;
    }
    @Override public void onClick(DialogInterface dialog, int which) {
        activity.backDialog.dismiss();
    }
}
