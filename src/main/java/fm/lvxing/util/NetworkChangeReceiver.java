/*
 * Handles CONNECTIVITY_ACTION broadcasts for UserLocation. It keeps owner.connected and
 * owner.networkType in line with the network state. Broadcasts that report another network taking
 * over while this one is down are ignored. A disconnect is also ignored when some network is still
 * active. When the state changes to connected, it asks for a new location, but at most once every
 * 10 minutes.
 */
package fm.lvxing.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

class NetworkChangeReceiver extends BroadcastReceiver {

    final UserLocation owner;

    NetworkChangeReceiver(UserLocation owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final boolean noConnectivity = intent.getBooleanExtra(
                ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);

        final NetworkInfo ni = (NetworkInfo) intent
                .getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);

        // True when the network named in the broadcast is up or coming up.
        final boolean isFailOver = ni.isConnectedOrConnecting();

        final NetworkInfo otherNi = (NetworkInfo) intent
                .getParcelableExtra(ConnectivityManager.EXTRA_OTHER_NETWORK_INFO);

        final ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNI = cm.getActiveNetworkInfo();

        int type = -1;
        boolean isConnected = false;

        if (activeNI != null) type = activeNI.getType();

        // Skips broadcasts where this network is down and another network is named, since a
        // failover broadcast follows for that one.
        if (isFailOver || otherNi == null) {

            if (noConnectivity) {
                isConnected = false;
            } else if (isFailOver) {
                isConnected = true;
            } else {
                // Some network is still active, so this loss of one network is not treated as a
                // disconnect.
                if (type != -1) {
                    return;
                }
                isConnected = false;
            }

            // Acts only on a change of connected state or of network type, such as moving from one
            // network type to another while staying connected.
            if (isConnected != owner.connected || owner.networkType != type) {
                if (isConnected) {
                    if (owner.connected && owner.networkType != type) {
                    }
                    // The type is stored only when connected, so after a disconnect networkType
                    // keeps the last connected type.
                    owner.networkType = type;
                }

                // The state is stored before the throttle check, so a reconnect dropped by the
                // throttle is not retried later.
                owner.connected = isConnected;

                if (isConnected) {
                    long now = System.currentTimeMillis();
                    // lastNetworkRefresh starts at 0, so the first connect always passes; one 5
                    // minutes after a refresh returns here.
                    if ((now - owner.lastNetworkRefresh) < 600000) { // at most once per 10 mins
                        return;
                    }
                    owner.lastNetworkRefresh = now;
                    owner.requestLocation();
                }
            }
        }
    }

}
