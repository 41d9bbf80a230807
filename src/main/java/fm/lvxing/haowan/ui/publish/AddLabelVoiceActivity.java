/*
 * Records a voice label, driven by a touch listener on the voice image, while showing a ripple, a
 * progress ring whose maximum is maxSeconds (16) and a time text. The touch listener, timer task,
 * handler and amplitude runnable are separate classes built with this activity. They share its
 * package-private fields such as elapsed, duration, level, timer and pollThread. stopRecording
 * ends all of it. A take shorter than minSeconds is deleted. Otherwise the file path is returned
 * under extra "tag" with result code 1028. Either way the activity finishes.
 */
package fm.lvxing.haowan.ui.publish;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.tejia.R;
import fm.lvxing.util.AudioRecorder;
import fm.lvxing.widget.DonutProgress;
import fm.lvxing.widget.RippleBackground;

import java.util.Timer;
import java.util.TimerTask;

public class AddLabelVoiceActivity extends BaseActivity {
    RippleBackground rippleBackground;
    ImageView voiceImage;
    DonutProgress progressRing;
    TextView timeText;
    TimerTask timerTask;
    int ticks;

    protected int closeEnterAnim;
    protected int closeExitAnim;

    AudioRecorder recorder;
    Thread pollThread;
    Timer timer = new Timer();
    /**
     * Upper bound given to the progress ring.
     */
    int maxSeconds = 16;
    /**
     * A take whose duration falls below this is deleted instead of returned.
     */
    private int minSeconds = 1;
    int elapsed = 0;
    /**
     * Starts at 0; unless it is raised during recording, stopRecording treats the take as too
     * short.
     */
    float duration = 0.0f;
    double level = 0.0;
    private static boolean recording = false;

    Handler handler = new RecordProgressHandler(this);
    Runnable timeRunnable = new RecordAmplitudeRunnable(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.add_label_voice);

        TypedArray a = getTheme().obtainStyledAttributes(
                new int[] {android.R.attr.windowAnimationStyle});
        int windowAnimationStyleResId = a.getResourceId(0, 0);
        a.recycle();
        a = getTheme().obtainStyledAttributes(windowAnimationStyleResId,
                new int[] {
                        android.R.attr.activityCloseEnterAnimation, // 0
                        android.R.attr.activityCloseExitAnimation // 1
                });
        closeEnterAnim = a.getResourceId(0, 0);
        closeExitAnim = a.getResourceId(1, 0);
        a.recycle();

        rippleBackground=(RippleBackground)findViewById(R.id.ripple_background);
        voiceImage = (ImageView)findViewById(R.id.voice_image);
        progressRing = (DonutProgress) findViewById(R.id.dount_progress);
        timeText = (TextView) findViewById(R.id.tv1);
        progressRing.setMax(maxSeconds);
        progressRing.setSuffixText("\"");

        // timer is cancelled in stopRecording, and a cancelled java.util.Timer rejects new tasks,
        // so each activity instance supports one recording.
        timerTask = new RecordTimerTask(this);
        setupRecorder();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setupRecorder() {
        recorder = new AudioRecorder(this);
        voiceImage.setOnTouchListener(new RecordTouchListener(this));
    }

    /**
     * The UI and timer are reset and the recorder stopped before the length check, so deleting the
     * file or returning its path happens only after recording has ended.
     */
    final void stopRecording() {
        voiceImage.setBackgroundResource(R.drawable.btn_start_record_voice);
        elapsed = 0;
        rippleBackground.stopRippleAnimation();
        timer.cancel();
        recorder.stopRecording();
        if(pollThread != null)
            pollThread.interrupt();
        level = 0.0;
        // For example a duration of 0.6 is below minSeconds 1: the file is deleted and no result
        // is set, leaving the default cancelled result.
        if (duration < minSeconds) {
            showToast("录制时间太短。");
            recorder.deleteRecording();
        } else {
            showToast("录制成功。");
            Intent intent = new Intent();
            intent.putExtra("tag", recorder.getFilePath());
            setResult(1028, intent);
        }
        // finish runs in both branches, so the activity closes even after a too-short take.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer and poll thread if the activity is destroyed without stopRecording; a
        // second Timer.cancel has no effect.
        timer.cancel();
        if(pollThread != null)
            pollThread.interrupt();
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(closeEnterAnim, closeExitAnim);
    }

    public void finishHistoryActivity(View view) {
        finish();
    }
}
