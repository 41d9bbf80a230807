package fm.lvxing.haowan.ui;

import android.content.DialogInterface;

/**
 * Dismiss the update dialog.
 *
 */
class DismissDialogListener2 implements DialogInterface.OnClickListener {
    final MainActivity activity;

    /**
     * Construction method.
     * Bind to {@link MainActivity}.
     *
     * @param activity
     *          {@link MainActivity}
     */
    DismissDialogListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closes the activity's updateDialog field, not the dialog argument passed in.
        activity.updateDialog.dismiss();
    }
}
