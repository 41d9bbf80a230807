/*
 * Handles a location update broadcast. It reads the lat and lng extras and saves them as the last
 * location in UserPrefs. It then passes them to App for reporting, together with the current login
 * state, and for updating.
 */
package fm.lvxing.haowan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import fm.lvxing.util.UserPrefs;

class LocationUpdateReceiver extends BroadcastReceiver {
    final App app;
    final Context context;

    LocationUpdateReceiver(App app, Context context) {
        this.app = app;
        this.context = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra defaults to 0, so a broadcast without coordinates is stored and reported
        // as 0,0.
        double lat = intent.getDoubleExtra("lat", 0);
        double lng = intent.getDoubleExtra("lng", 0);
        Log.d(App.TAG, "current_location_notify(" + lat + "," + lng + ")");
        // Writes through the context given at construction, not the one passed to onReceive.
        UserPrefs.setGeoLastLocation(this.context, lat, lng);
        app.reportLocation(lat, lng, UserPrefs.isLoginStateValid(app.getApplicationContext()));
        app.updateLocation(lat, lng);
    }
}
