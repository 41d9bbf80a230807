/*
 * Dialog button listener for EditTopicActivity; it only dismisses the dialog that was clicked and
 * leaves the activity untouched.
 */
package fm.lvxing.haowan.ui;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final EditTopicActivity activity;

    DismissDialogListener(EditTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
