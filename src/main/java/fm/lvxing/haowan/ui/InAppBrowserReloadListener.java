/*
 * Reloads the current page of the activity's webView on every click, without checking its history
 * or state.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

class InAppBrowserReloadListener implements View.OnClickListener {

    final InAppBrowserActivity activity;

    InAppBrowserReloadListener(InAppBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.webView.reload();
    }
}
