/*
 * Handles a location zone broadcast. It saves the coordinates and the zone name in UserPrefs, then
 * sends USER_LOCATION_ZONE_CHANGED so that other components can pick up the new zone.
 */
package fm.lvxing.haowan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import fm.lvxing.util.UserPrefs;

class LocationZoneReceiver extends BroadcastReceiver {
    final App app;
    final Context context;

    LocationZoneReceiver(App app, Context context) {
        this.app = app;
        this.context = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        double lat = intent.getDoubleExtra("lat", 0);
        double lng = intent.getDoubleExtra("lng", 0);
        String locationZone = intent.getStringExtra("location");
        // A missing zone is stored as an empty string, so the log line and the prefs never hold
        // null.
        if (locationZone == null) {
            locationZone = "";
        }
        Log.d(App.TAG, "current_location_zone_notify(" + lat + "," + lng + "," + locationZone + ")");
        UserPrefs.setGeoLastZoneLocation(this.context, lat, lng);
        UserPrefs.setGeoLastLocationZone(this.context, locationZone);
        // The broadcast goes out after both writes, so receivers that read UserPrefs see the new
        // values.
        this.context.sendBroadcast(new Intent("USER_LOCATION_ZONE_CHANGED"));
    }
}
