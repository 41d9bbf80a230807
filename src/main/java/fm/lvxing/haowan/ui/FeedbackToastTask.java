/*
 * Shows the stored message as a short toast, using the application context of the sender's
 * activity.
 */
package fm.lvxing.haowan.ui;

import android.widget.Toast;

class FeedbackToastTask implements Runnable {
    final FeedbackActivity.FeedbackSender task;
    final String message;

    FeedbackToastTask(FeedbackActivity.FeedbackSender task, String message) {
        this.task = task;
        this.message = message;
    }

    @Override public void run() {
        Toast.makeText(task.activity.context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
