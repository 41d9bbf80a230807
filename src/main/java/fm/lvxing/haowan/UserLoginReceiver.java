/*
 * Handles the login broadcast. It reports the last stored location with the logged-in flag set,
 * then binds the push identity. MIUI devices run UserLoginAliasRunnable on a new thread. Other
 * devices register with XG under the alias USER_ID_ plus the stored user id.
 */
package fm.lvxing.haowan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.android.tpush.XGPushManager;

import fm.lvxing.util.UserPrefs;

class UserLoginReceiver extends BroadcastReceiver {
    final App app;
    final Context context;

    UserLoginReceiver(App app, Context context) {
        this.app = app;
        this.context = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(App.TAG, "user login event.");
        // The alias is built on every login, but only the XG branch uses it. The MIUI runnable
        // computes its own.
        String alias = "USER_ID_" + UserPrefs.getUserId(this.context);
        double lat = UserPrefs.getGeoLastLat(app.getApplicationContext());
        double lng = UserPrefs.getGeoLastLng(app.getApplicationContext());
        // The report always passes true, without checking UserPrefs.isLoginStateValid the way
        // LocationUpdateReceiver does.
        app.reportLocation(lat, lng, true);
        if (app.isMiui()) {
            new Thread(new UserLoginAliasRunnable(UserLoginReceiver.this)).start();
        } else {
            XGPushManager.registerPush(this.context, alias, new UserLoginPushCallback(UserLoginReceiver.this));
        }
    }
}
