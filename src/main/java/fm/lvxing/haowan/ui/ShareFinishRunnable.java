/*
 * Runs on the main thread to end a timed-out share. If the activity recorded success, it
 * broadcasts the share result and shows a short toast; in every case it finishes the activity.
 */
package fm.lvxing.haowan.ui;

import android.widget.Toast;

class ShareFinishRunnable implements Runnable {
    final WeixinShareTimeoutTask task;

    ShareFinishRunnable(WeixinShareTimeoutTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.activity.shareSucceeded) {
            task.activity.sendShareResultBroadcast();
            Toast.makeText(task.activity.getApplicationContext(),
                    "分享结束", Toast.LENGTH_SHORT).show();
        }
        task.activity.finish();
    }
}
