/*
 * Click handler for a forward button of InAppBrowserActivity. It reads the activity's webView on
 * every click, so a click with no forward history is ignored.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

/**
 * Navigates the web view forward when it can.
 */
class InAppBrowserForwardListener implements View.OnClickListener {

    final InAppBrowserActivity activity;

    InAppBrowserForwardListener(InAppBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.webView.canGoForward()) {
            activity.webView.goForward();
        }
    }
}
