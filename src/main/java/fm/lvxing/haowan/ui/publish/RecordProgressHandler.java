/*
 * Handler that advances the recording progress ring by one tick per message and stops recording
 * when the tick count reaches maxSeconds.
 */
package fm.lvxing.haowan.ui.publish;

import android.os.Handler;
import android.os.Message;

class RecordProgressHandler extends Handler {
    final AddLabelVoiceActivity activity;

    RecordProgressHandler(AddLabelVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        ++activity.ticks;
        activity.progressRing.setProgress(activity.ticks);
        // With maxSeconds 60, the 60th message stops recording.
        if (activity.ticks == activity.maxSeconds) {
            activity.stopRecording();
        }
    }
}
