package fm.lvxing.haowan.ui;

import android.view.View;

/**
 * Passes the web view's current URL to the activity.
 */
class InAppBrowserShareListener implements View.OnClickListener {

    final InAppBrowserActivity activity;

    InAppBrowserShareListener(InAppBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // getUrl() can return null before any page has loaded, and the value is passed on
        // unchanged.
        String url = activity.webView.getUrl();
        activity.openInSystemBrowser(url);
    }
}
