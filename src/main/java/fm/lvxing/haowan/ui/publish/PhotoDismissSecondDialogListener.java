/*
 * Dialog button handler that dismisses the activity's confirmDialog, not backDialog. It ignores
 * both the dialog argument and the button index.
 */
package fm.lvxing.haowan.ui.publish;

import android.content.DialogInterface;

class PhotoDismissSecondDialogListener implements DialogInterface.OnClickListener {
    final PhotoProcessingActivity activity;
    PhotoDismissSecondDialogListener(PhotoProcessingActivity activity) {
        this.activity = activity;
    }
    @Override public void onClick(DialogInterface dialog, int which) {
        activity.confirmDialog.dismiss();
    }
}
