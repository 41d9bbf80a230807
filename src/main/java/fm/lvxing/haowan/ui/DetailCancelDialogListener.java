/*
 * Dialog button handler whose only effect is dismissing the clicked dialog; the held activity is
 * not touched in onClick.
 */
package fm.lvxing.haowan.ui;

import android.content.DialogInterface;

class DetailCancelDialogListener implements DialogInterface.OnClickListener {
    final HaowanDetailActivity activity;

    DetailCancelDialogListener(HaowanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
