/*
 * Runs on the UI thread to end a row's loading state by hiding that row's progress bar and showing
 * its WebView.
 */
package fm.lvxing.adapter;

import android.view.View;

class HideLoadingRunnable implements Runnable {
    private final ProfileAdapter.ViewHolder3 holder;

    HideLoadingRunnable(ProfileAdapter.ViewHolder3 holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.mProgressBar.setVisibility(View.GONE);
        holder.mWebView.setVisibility(View.VISIBLE);
    }
}
