/*
 * Timer task that reaches back to the UI thread through the adapter's context, cast to Activity,
 * and swaps a row from its progress bar to its WebView.
 */
package fm.lvxing.adapter;

import android.app.Activity;

import java.util.TimerTask;

class HideLoadingTask extends TimerTask {
    private final ProfileAdapter adapter;
    private final ProfileAdapter.ViewHolder3 holder;

    HideLoadingTask(ProfileAdapter adapter, ProfileAdapter.ViewHolder3 holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void run() {
        ((Activity) adapter.mCtx).runOnUiThread(new HideLoadingRunnable(holder));
    }
}
