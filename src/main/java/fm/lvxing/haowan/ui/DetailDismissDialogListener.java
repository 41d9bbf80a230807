/*
 * Dialog button handler that just dismisses the clicked dialog, whichever button was pressed,
 * leaving the held activity alone.
 */
package fm.lvxing.haowan.ui;

import android.content.DialogInterface;

class DetailDismissDialogListener implements DialogInterface.OnClickListener {
    final HaowanDetailActivity activity;

    DetailDismissDialogListener(HaowanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
