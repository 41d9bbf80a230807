/*
 * Broadcast receiver that writes the avatar address stored in UserPrefs into the loaded profile's
 * user, then rebinds the activity's own profile view.
 */
package fm.lvxing.haowan.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import fm.lvxing.util.UserPrefs;

class PersonalHomeHeadimgReceiver extends BroadcastReceiver {
    private final PersonalHomePageActivity activity;

    PersonalHomeHeadimgReceiver(PersonalHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With no profile loaded yet, only the rebind runs.
        if (activity.profile != null) {
            activity.profile.getUser().setHeadimg(UserPrefs.getAvatarAddress(activity));
        }
        activity.bindOwnProfile();
    }
}
