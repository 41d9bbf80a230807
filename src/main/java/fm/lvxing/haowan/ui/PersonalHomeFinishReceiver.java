/*
 * Broadcast receiver that finishes its personal home activity on any intent, without reading the
 * intent's action or extras.
 */
package fm.lvxing.haowan.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PersonalHomeFinishReceiver extends BroadcastReceiver {
    private final PersonalHomePageActivity activity;

    PersonalHomeFinishReceiver(PersonalHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
