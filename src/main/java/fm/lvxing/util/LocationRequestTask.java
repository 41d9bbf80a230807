/*
 * Runs every 2 s and acts on the shared Baidu client. It starts a stopped client once
 * requestLocation has set requestPending. Otherwise it stops a running client.
 */
package fm.lvxing.util;

import android.util.Log;

import java.util.TimerTask;

class LocationRequestTask extends TimerTask {
    final UserLocation owner;

    LocationRequestTask(UserLocation owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.requestPending && !owner.baiduClient.isStarted()) {
            Log.d(UserLocation.tag, "request new location ,do it....");
            owner.resultCount = 0;
            owner.acceptedCount = 0;
            owner.baiduClient.start();
            owner.requestPending = false;
        } else {
            // With the 1000 ms scan span, a client with no accepted fix stops after about ten
            // results, roughly ten seconds.
            if ((owner.resultCount >= 10 || owner.acceptedCount >= 1) && owner.baiduClient.isStarted()) {
                owner.baiduClient.stop();
            }
        }
    }
}
