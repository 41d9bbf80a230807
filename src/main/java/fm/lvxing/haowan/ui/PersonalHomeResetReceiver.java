/*
 * Broadcast receiver that restarts the personal home page by reloading the profile and then the
 * item list from the start.
 */
package fm.lvxing.haowan.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PersonalHomeResetReceiver extends BroadcastReceiver {
    private final PersonalHomePageActivity activity;

    PersonalHomeResetReceiver(PersonalHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Resetting nextPos first makes loadHaowans begin at position zero.
        activity.nextPos = 0;
        activity.loadUserProfile();
        activity.loadHaowans(activity.nextPos, false);
    }
}
