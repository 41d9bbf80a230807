/*
 * Handles the logout broadcast. MIUI devices clear their MiPush aliases on a new thread with
 * UserLogoutAliasRunnable. Other devices re-register with XG under a guest alias.
 */
package fm.lvxing.haowan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.android.tpush.XGPushManager;

class UserLogoutReceiver extends BroadcastReceiver {
    final App app;
    final Context context;

    UserLogoutReceiver(App app, Context context) {
        this.app = app;
        this.context = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(App.TAG, "user logout event.");
        if (app.isMiui()) {
            new Thread(new UserLogoutAliasRunnable(UserLogoutReceiver.this)).start();
        } else {
            // The guest alias ends with the current time in milliseconds, so each logout registers
            // under a different guest alias rather than the user's.
            XGPushManager.registerPush(this.context, "USER_ID_GUEST_" + System.currentTimeMillis(), new UserLogoutPushCallback(UserLogoutReceiver.this));
        }
    }
}
