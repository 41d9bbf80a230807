/*
 * Runs the blur off the UI thread. It reads the allocations that BlurImageLoadingListener set on
 * the activity, writes the result into blurBitmap, and then posts SetBlurredImageTask to the UI
 * thread to show it.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

class BlurImageTask implements Runnable {

    final BlurImageLoadingListener listener;
    final View view;

    BlurImageTask(BlurImageLoadingListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override public void run() {
        listener.activity.blurScript.setRadius(25f);
        listener.activity.blurScript.setInput(listener.activity.inAllocation);
        // Radius and input are set before forEach, which writes the blurred pixels into
        // outAllocation. copyTo then moves them into blurBitmap.
        listener.activity.blurScript.forEach(listener.activity.outAllocation);
        listener.activity.outAllocation.copyTo(listener.activity.blurBitmap);
        listener.activity.runOnUiThread(new SetBlurredImageTask(this));
    }

}
