/*
 * Click handler for a back button of InAppBrowserActivity. It reads the activity's webView on each
 * click, so a click with no back history does nothing.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

/**
 * Navigates the web view back when it can.
 */
class InAppBrowserBackListener implements View.OnClickListener {

    final InAppBrowserActivity activity;

    InAppBrowserBackListener(InAppBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        }
    }
}
