/*
 * Broadcast receiver that rebinds the personal home activity's own profile view on any intent,
 * using data already held rather than reloading it.
 */
package fm.lvxing.haowan.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PersonalHomeRefreshReceiver extends BroadcastReceiver {
    private final PersonalHomePageActivity activity;

    PersonalHomeRefreshReceiver(PersonalHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.bindOwnProfile();
    }
}
