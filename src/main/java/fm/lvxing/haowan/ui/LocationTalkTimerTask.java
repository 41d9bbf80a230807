/*
 * Runs on the Timer's thread and only sends message 1 to the activity's handler, so the actual
 * work happens on that handler's thread.
 */
package fm.lvxing.haowan.ui;

import java.util.TimerTask;

class LocationTalkTimerTask extends TimerTask {

    final LocationTalkActivity activity;

    LocationTalkTimerTask(LocationTalkActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.sendEmptyMessage(1);
    }
}
