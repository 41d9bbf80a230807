/*
 * Dialog button listener that asks the personal home activity to open its cover chooser, whatever
 * button index is reported.
 */
package fm.lvxing.haowan.ui;

import android.content.DialogInterface;

class PersonalHomeConfirmClickListener implements DialogInterface.OnClickListener {
    private final PersonalHomePageActivity activity;

    PersonalHomeConfirmClickListener(PersonalHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openCoverChooser();
    }
}
