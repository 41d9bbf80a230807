/*
 * Same toast as the login bridge's runnable, but reached through a UserInfoBridge. It uses the
 * application context, so the toast keeps no reference to the activity.
 */
package fm.lvxing.haowan.ui;

import android.content.Context;
import android.widget.Toast;

import fm.lvxing.haowan.ui.InAppBrowserActivity.UserInfoBridge;

/**
 * Show {@link Toast} on main thread.
 */
class InAppBrowserToastRunnable implements Runnable {

    final UserInfoBridge owner;
    final String message;

    InAppBrowserToastRunnable(UserInfoBridge owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        final Context context = owner.activity.context.getApplicationContext();
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
