/*
 * Done control on the profile editor. The activity finishes only when validateProfile returns
 * true; otherwise it stays open.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

class EditUserProfileFinishListener implements View.OnClickListener {

    final EditUserProfileActivity activity;

    EditUserProfileFinishListener(EditUserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validateProfile()) {
            activity.finish();
        }
    }
}
