/*
 * Runs on the UI thread and shows blurBitmap in the view from the image load. That view must be an
 * ImageView for the cast to succeed.
 */
package fm.lvxing.haowan.ui;

import android.widget.ImageView;

class SetBlurredImageTask implements Runnable {
    final BlurImageTask task;

    SetBlurredImageTask(BlurImageTask task) {
        this.task = task;
    }

    @Override public void run() {
        ((ImageView)task.view).setImageBitmap(task.listener.activity.blurBitmap);
    }
}
