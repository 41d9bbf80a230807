/*
 * Starts the photo chooser from the profile editor, tagged with the avatar-edit action, when the
 * avatar view is tapped.
 */
package fm.lvxing.haowan.ui;

import android.content.Intent;
import android.view.View;

import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.ui.publish.PhotoChooseActivity;

class AvatarClickListener implements View.OnClickListener {

    final EditUserProfileActivity activity;

    AvatarClickListener(EditUserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PhotoChooseActivity.class);
        intent.putExtra("INT", 1);
        intent.putExtra("ACTION", UiAction.EDIT_AVATAR);
        // The chosen photo comes back through the activity's onActivityResult under request code
        // 201.
        activity.startActivityForResult(intent, 201);
    }
}
