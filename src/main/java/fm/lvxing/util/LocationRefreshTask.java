/*
 * Every 30 minutes, starting 30 minutes after scheduling, restarts a stopped Baidu client and
 * clears its result counters.
 */
package fm.lvxing.util;

import java.util.TimerTask;

class LocationRefreshTask extends TimerTask {
    final UserLocation owner;

    LocationRefreshTask(UserLocation owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        if (!owner.baiduClient.isStarted()) {
            owner.resultCount = 0;
            owner.acceptedCount = 0;
            owner.baiduClient.start();
        }
    }
}
