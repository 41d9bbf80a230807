/*
 * Shows a loading message and posts a timeout task through a handler. The view is visible and the
 * first delay is scheduled as soon as it is constructed. show and retry both restart from the
 * first stage with a 3000 ms delay, and retry also lengthens the later timeout. Detaching removes
 * the posted task and reattaching posts it again, while hide stops it until the next show or
 * retry.
 */
package fm.lvxing.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import fm.lvxing.tejia.R;

public class LoadingView extends LinearLayout {
    /**
     * Delay in milliseconds used after the first stage; each retry raises it.
     */
    int timeout = 6000;

    int elapsedTime;

    TextView messageView;
    LoadingListener loadingListener;

    Handler handler = new LoadingHandler(this);
    Runnable timeoutTask = new LoadingRunnable(this);
    boolean timeoutPending;
    boolean timeoutCancelled;

    public LoadingView(Context context) {
        super(context);
        init();
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void show() {
        showState(LoadState.BEGIN);
    }

    public void retry() {
       showState(LoadState.BEGIN_AGAIN);
    }

    public void hide() {
        setVisibility(GONE);
        // Clearing the pending flag keeps a later reattach from posting the task again.
        timeoutPending = false;
        handler.removeCallbacks(timeoutTask);
    }

    /**
     * A timeout cancelled on detach starts again from its stage.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posts 3000 ms when elapsedTime is 0, otherwise the current timeout.
        if (timeoutCancelled && timeoutPending)
            scheduleTimeout(elapsedTime == 0 ? 3000L : timeout);
        timeoutCancelled = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(timeoutTask);
        // timeoutPending is left unchanged, so onAttachedToWindow can tell whether a timeout was
        // still outstanding.
        timeoutCancelled = true;
        super.onDetachedFromWindow();
    }

    private void showState(LoadState loadState) {
        setVisibility(View.VISIBLE);
        elapsedTime = 0;
        messageView.setText("\u6b63\u5728\u52a0\u8f7d\u2026\u2026");
        if (loadState == LoadState.BEGIN_AGAIN) {
            // each retry waits longer, up to 27 seconds
            if (timeout != 27000)
                timeout += 10000;
            // Starting from 6000, the retries give 16000, 26000 and then 27000, because 36000 is
            // capped. Later retries keep 27000.
            if (timeout > 27000)
                timeout = 27000;
        }
        scheduleTimeout(3000L);
    }

    public void  setOnLoadingListener(LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    private void init() {
        View contentView = View.inflate(getContext(), R.layout.layout_progress, null);
        messageView = (TextView) contentView.findViewById(R.id.progressbar_txt);
        addView(contentView);

        setVisibility(View.VISIBLE);
        elapsedTime = 0;
        messageView.setText("\u6b63\u5728\u52a0\u8f7d\u2026\u2026");
        scheduleTimeout(3000L);
    }

    void scheduleTimeout(long delay) {
        // Removing the task first means at most one timeout task is queued, whichever path
        // schedules it.
        handler.removeCallbacks(timeoutTask);
        handler.postDelayed(timeoutTask, delay);
        timeoutPending = true;
    }

    enum LoadState {
        BEGIN,
        BEGIN_AGAIN
    }

    public interface LoadingListener {
        void onLoadingTimeout();
    }
}
