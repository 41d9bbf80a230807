/*
 * Broadcast receiver that has the personal home activity load the user profile again when any
 * intent arrives, whatever the intent holds.
 */
package fm.lvxing.haowan.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PersonalHomeReloadReceiver extends BroadcastReceiver {
    private final PersonalHomePageActivity activity;

    PersonalHomeReloadReceiver(PersonalHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.loadUserProfile();
    }
}
