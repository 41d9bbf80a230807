/*
 * Close button handler that stops the web view, replaces its page with about:blank, and then
 * finishes the browser activity.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

class InAppBrowserCloseListener implements View.OnClickListener {

    final InAppBrowserActivity activity;

    InAppBrowserCloseListener(InAppBrowserActivity a) {
        super();
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.webView.stopLoading();
        activity.webView.loadUrl("about:blank");
        activity.finish();
    }
}
