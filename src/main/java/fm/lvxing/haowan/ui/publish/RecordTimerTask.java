/*
 * Timer task that sends an empty message with what set to 1 to the activity's handler, so the tick
 * is handled by that handler rather than on the timer thread.
 */
package fm.lvxing.haowan.ui.publish;

import java.util.TimerTask;

class RecordTimerTask extends TimerTask {
    final AddLabelVoiceActivity activity;

    RecordTimerTask(AddLabelVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.sendEmptyMessage(1);
    }
}
