/*
 * Polling loop for a running recording: it resets duration, then every 100 ms while elapsed is 1
 * adds 0.1 to duration and samples the recorder's amplitude into level.
 */
package fm.lvxing.haowan.ui.publish;

class RecordAmplitudeRunnable implements Runnable {
    final AddLabelVoiceActivity activity;

    RecordAmplitudeRunnable(AddLabelVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.duration = 0;
        while (activity.elapsed == 1) {
            try {
                Thread.sleep(100);
                activity.duration += 0.1;
                activity.level = activity.recorder.getAmplitude();
            } catch (InterruptedException e) {
                // An interrupt is only logged; the loop keeps going until elapsed changes.
                e.printStackTrace();
            }
        }
    }
}
