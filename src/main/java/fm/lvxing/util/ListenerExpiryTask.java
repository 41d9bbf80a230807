/*
 * A timer tick, run every 10 s by UserLocation.startTimers with its first run immediate, that ends
 * the Android provider listeners. It counts ticks in UserLocation.timerCount. On the tick where
 * the count reaches maxTimerCount (4, about 30 s after start) it removes every listener still
 * registered. On the next tick it checks once whether any provider recorded hits and, if the total
 * is zero, reports an unknown location.
 */
package fm.lvxing.util;

import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import fm.lvxing.haowan.App;

import java.util.TimerTask;

final class ListenerExpiryTask extends TimerTask {
    @Override
    public void run() {

        // The counter keeps rising on every tick for as long as the timer runs; there is no
        // cancel.
        UserLocation.timerCount++;

        if (UserLocation.timerCount > UserLocation.maxTimerCount) {
            // once: report an unknown location if no provider had any hits
            if (!UserLocation.providersRemoved) {
                UserLocation.providersRemoved = true;

                int total = 0;
                for (Integer hits : UserLocation.providerHits.values()) {
                    total += hits;
                }

                if (total == 0) {
                    UserLocation.sendUnknownLocation();
                }
            }

        } else {
            // remove provider listeners once the timer limit is reached
            int i = -1;

            // Relies on providers and providerListeners being index-aligned arrays.
            for (i = 0; i < UserLocation.providerListeners.length; i++) {
                String provider = UserLocation.providers[i];
                Integer hits = UserLocation.providerHits.containsKey(provider) ? UserLocation.providerHits.get(provider) : 0;
                // Inside this branch timerCount is at most maxTimerCount, so removal happens only
                // on the tick where it equals 4.
                if (UserLocation.providerListeners[i] != null && UserLocation.timerCount >= UserLocation.maxTimerCount) {
                    // removeUpdates is called only when fine location is granted. The slot is
                    // nulled either way, so no later tick tries it again.
                    if (ActivityCompat.checkSelfPermission(App.getInstance().getApplicationContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        UserLocation.locationManager.removeUpdates(UserLocation.providerListeners[i]);
                    }
                    UserLocation.providerListeners[i] = null;
                    Log.d(UserLocation.tag, "removeUpdate(Listener for " + provider + ", history hits=" + hits + " , timerCount=" + UserLocation.timerCount + ")");
                }
            }
        }
    }
}
