package fm.lvxing.haowan.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the avatar on {@link MainActivity} when the broadcast arrives.
 */
class RefreshReceiver extends BroadcastReceiver {
    final MainActivity activity;

    /**
     * Construction method.
     * Bind to {@link MainActivity}.
     *
     * @param activity
     *          {@link MainActivity}
     */
    RefreshReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.loadAvatar();
    }
}
