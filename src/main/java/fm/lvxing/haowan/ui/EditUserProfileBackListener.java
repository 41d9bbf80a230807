/*
 * Back control on the profile editor. It finishes the activity unless mustComplete is set, in
 * which case the click is ignored.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

class EditUserProfileBackListener implements View.OnClickListener {

    final EditUserProfileActivity activity;

    EditUserProfileBackListener(EditUserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.mustComplete) {
            activity.finish();
        }
    }
}
