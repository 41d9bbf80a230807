/*
 * Drives press-to-record. A press starts the ripple and progress ring, schedules the timer task
 * and, when a recorder exists, prepares and starts it and launches the amplitude polling thread. A
 * release stops a running recording. Any exception finishes the activity.
 */
package fm.lvxing.haowan.ui.publish;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import fm.lvxing.tejia.R;

class RecordTouchListener implements View.OnTouchListener {
    final AddLabelVoiceActivity activity;

    RecordTouchListener(AddLabelVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        try {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // elapsed equal to 1 marks a recording in progress, so a second press during
                    // recording is ignored.
                    if (activity.elapsed != 1) {
                        activity.voiceImage.setBackgroundResource(R.drawable.btn_start_record_voice_select);
                        activity.rippleBackground.start();
                        activity.timeText.setVisibility(View.GONE);
                        activity.progressRing.setVisibility(View.VISIBLE);
                        // The timer first fires one second after the press and then every second,
                        // driving the progress handler.
                        activity.timer.schedule(activity.timerTask, 1000, 1000);
                        if (activity.recorder != null) {
                            activity.recorder.prepare();
                            // elapsed is set to 1 before the polling thread starts, because its
                            // loop exits as soon as elapsed is not 1.
                            activity.elapsed = 1;
                            activity.recorder.start();
                            activity.pollThread = new Thread(activity.timeRunnable);
                            activity.pollThread.start();
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    try {
                        if (activity.elapsed == 1) {
                            activity.stopRecording();
                        }
                    } catch (Exception e) {
                        activity.finish();
                        Log.e("nahaowan", e.getMessage());
                    }
                    break;
            }
        } catch (Exception e) {
            activity.finish();
        }
        // Consuming every event, including the down event, makes sure the matching up event is
        // delivered here.
        return true;
    }
}
