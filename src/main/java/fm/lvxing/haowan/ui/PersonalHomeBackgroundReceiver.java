/*
 * Broadcast receiver that copies the cover image address stored in UserPrefs into the activity's
 * loaded profile, then rebinds the activity's own profile view.
 */
package fm.lvxing.haowan.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import fm.lvxing.util.UserPrefs;

class PersonalHomeBackgroundReceiver extends BroadcastReceiver {
    private final PersonalHomePageActivity activity;

    PersonalHomeBackgroundReceiver(PersonalHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // If no profile has loaded yet there is nothing to update, but the rebind still runs.
        if (activity.profile != null) {
            activity.profile.setBackgroundimage(UserPrefs.getCoverAddress(activity));
        }
        activity.bindOwnProfile();
    }
}
