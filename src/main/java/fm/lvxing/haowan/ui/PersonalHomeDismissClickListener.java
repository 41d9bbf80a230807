/*
 * Dialog button listener that closes the activity's coverDialog field rather than the dialog
 * passed in, so that field must be set before a click.
 */
package fm.lvxing.haowan.ui;

import android.content.DialogInterface;

class PersonalHomeDismissClickListener implements DialogInterface.OnClickListener {
    private final PersonalHomePageActivity activity;

    PersonalHomeDismissClickListener(PersonalHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.coverDialog.dismiss();
    }
}
