package fm.lvxing.haowan.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the avatar on {@link MainActivity} when the broadcast arrives.
 */
class ReloginReceiver extends BroadcastReceiver {
    final MainActivity activity;

    /**
     * Construction method.
     * Bind to {@link MainActivity}.
     *
     * @param activity
     *          {@link MainActivity}
     */
    ReloginReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Reloads for any intent it receives. Which broadcasts arrive depends only on how the
        // receiver is registered.
        activity.loadAvatar();
    }
}
