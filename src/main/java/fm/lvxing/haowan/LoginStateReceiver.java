/*
 * On a login state broadcast, MIUI devices restart the App location task. All other devices ask
 * App to upload the location zone.
 */
package fm.lvxing.haowan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LoginStateReceiver extends BroadcastReceiver {
    final App app;

    LoginStateReceiver(App app) {
        this.app = app;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (app.isMiui()) {
            app.startLocationTask();
        } else {
            app.uploadLocationZone();
        }
    }
}
