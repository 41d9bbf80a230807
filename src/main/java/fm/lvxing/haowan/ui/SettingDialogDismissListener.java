/*
 * Dialog button handler that dismisses the activity's updateDialog field. The clicked dialog and
 * the button index are both ignored.
 */
package fm.lvxing.haowan.ui;

import android.content.DialogInterface;

class SettingDialogDismissListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    SettingDialogDismissListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.updateDialog.dismiss();
    }
}
