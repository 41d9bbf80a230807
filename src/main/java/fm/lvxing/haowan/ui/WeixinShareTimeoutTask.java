/*
 * Timer task for the share timeout. It runs on the timer thread, so it posts ShareFinishRunnable
 * to the main looper, where the toast and finishing the activity must happen.
 */
package fm.lvxing.haowan.ui;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.TimerTask;

class WeixinShareTimeoutTask extends TimerTask {
    final ShareActivity activity;

    WeixinShareTimeoutTask(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Log.d("ShareActivity", "weixin success broadcast sent.(timeout)");
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.post(new ShareFinishRunnable(this));
    }
}
