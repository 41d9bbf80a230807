/*
 * Relays WebView chrome events to the in-app browser activity. Loading progress shows or hides the
 * progress indicator and refreshes the back and forward buttons, while title and icon updates go
 * to the activity's header. The activity's webView field is read directly for history.
 */
package fm.lvxing.util;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import fm.lvxing.haowan.ui.InAppBrowserActivity;

public class BrowserChromeClient extends WebChromeClient {
    protected InAppBrowserActivity activity;
    protected String logTag = "InAppWebChromeClient";

    public BrowserChromeClient(InAppBrowserActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void onProgressChanged(WebView view, int progress) {
        // Progress runs from 0 to 100. Only exactly 100 hides the indicator, so every earlier
        // report shows it again.
        if (progress == 100) {
            activity.hideProgress();
        } else {
            activity.showProgress();
        }
        
        // Checked on every progress report because history changes while a page loads. The view
        // argument is not used here.
        if (activity.webView.canGoBack()) {
            activity.updateBackButton(true);
        } else {
            activity.updateBackButton(false);
        }
        
        if (activity.webView.canGoForward()) {
            activity.updateForwardButton(true);
        } else {
            activity.updateForwardButton(false);
        }
    }
    
    /**
     * Listen for web page title updates
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {
        activity.setPageTitle(title);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
        Log.d(logTag, "onReceivedIcon(" + (icon == null ? "null" : "Object") + ")");
        activity.updateIcon(icon);
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        super.onReceivedTouchIconUrl(view, url, precomposed);
        Log.d(logTag, "onReceivedTouchIconUrl(" + url.toString() + ")");
    }

}
