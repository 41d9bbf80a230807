/*
 * Handles the location-unknown broadcast for BaseActivity and sets the shared focusNotified flag
 * once that activity is started and has window focus.
 */
package fm.lvxing.haowan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FocusReceiver extends BroadcastReceiver {

    final BaseActivity activity;

    FocusReceiver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // If the activity is stopped or has no focus, the broadcast is ignored and a later one can
        // still set the flag.
        if (activity.hasWindowFocus() && activity.isStarted && !BaseActivity.focusNotified) {
            BaseActivity.focusNotified = true;
        }
    }
}
