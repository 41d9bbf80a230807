/*
 * Cancel button of the nickname dialog. It dismisses the activity's otherDialog, the dialog this
 * button was attached to.
 */
package fm.lvxing.haowan.ui;

import android.content.DialogInterface;

class NicknameCancelListener implements DialogInterface.OnClickListener {

    final NicknameEditClickListener parent;

    NicknameCancelListener(NicknameEditClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.otherDialog.dismiss();
    }
}
