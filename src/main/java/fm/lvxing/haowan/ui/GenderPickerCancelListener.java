/*
 * Cancel handler for the gender dialog. When the dialog is dismissed without a choice, it restores
 * the gender row's background to the color saved by the click that built the dialog.
 */
package fm.lvxing.haowan.ui;

import android.content.DialogInterface;

class GenderPickerCancelListener implements DialogInterface.OnCancelListener {

    final GenderPickerClickListener parent;
    final int backgroundColor;

    GenderPickerCancelListener(GenderPickerClickListener parent, int backgroundColor) {
        this.parent = parent;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        parent.activity.genderLayout.setBackgroundColor(backgroundColor);
    }
}
