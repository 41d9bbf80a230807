/*
 * Closes the dialog that sent the click, whichever of its buttons was pressed.
 */
package fm.lvxing.haowan.ui;

import android.content.DialogInterface;

class DismissDialogClickListener implements DialogInterface.OnClickListener {

    final EntryDetailActivity activity;

    DismissDialogClickListener(EntryDetailActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
