/*
 * Aligns MiPush zone topics with a single zone. LOC_ZONE_ plus the zone is subscribed if it is not
 * already present, and every other topic with that prefix is unsubscribed. Topics without the
 * prefix are left alone. The whole pass sits between initGate.begin and initGate.end. Each
 * subscribe or unsubscribe result is read back from its gate before the next step.
 */
package fm.lvxing.haowan;

import android.content.Context;
import android.util.Log;

import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.ArrayList;
import java.util.List;

class LocationZoneTopicUpdater implements Runnable {
    final String zone;
    final Context context;
    final App app;

    LocationZoneTopicUpdater(App app, String zone, Context context) {
        this.app = app;
        this.zone = zone;
        this.context = context;
    }

    @Override
    public void run() {
        app.initGate.begin();
        List<String> subscribeTopics = MiPushClient.getAllTopic(context);
        final String LOCATION_ZONE_PREFIX = "LOC_ZONE_";
        //remove unused topic
        String remain = LOCATION_ZONE_PREFIX + zone;
        // Example: the topics are ALL, LOC_ZONE_a and LOC_ZONE_b, and the zone is b. Then remained
        // becomes true, removing holds only LOC_ZONE_a, and ALL is untouched.
        boolean remained = false;
        List<String> removing = new ArrayList<>();
        for (String topic : subscribeTopics) {
            if (topic == null || topic.length() == 0)
                continue;
            if (topic.equals(remain)) {
                remained = true;
            } else {
                if (topic.startsWith(LOCATION_ZONE_PREFIX)) {
                    removing.add(topic);
                }
            }
        }
        // For a null or empty zone nothing is subscribed, but prefixed topics that do not match
        // are still removed.
        if (!remained && (zone != null) && (zone.length() > 0)) {
            Log.d(App.TAG, "MiPush subscribe new topic: " + remain);
            MiPushClient.subscribe(context, remain, null);
            // The subscribe result comes back through subscribeGate.
            long result = app.subscribeGate.getResult();
            Log.d(App.TAG, "MiPush subscribe new topic: " + remain + " done. result=" + result);
        }
        // Removals come after the subscribe, so the new zone topic is requested before the old
        // ones are dropped.
        for (String topic : removing) {
            Log.d(App.TAG, "MiPush unsubscribe old topic: " + topic);
            MiPushClient.unsubscribe(context, topic, null);
            // The unsubscribe result comes back through unsubscribeGate.
            long result = app.unsubscribeGate.getResult();
            Log.d(App.TAG, "MiPush unsubscribe old topic: " + topic + " done. result=" + result);
        }
        // Pairs with the begin call at the top. An exception thrown in between would skip this
        // call.
        app.initGate.end();
    }
}
