/*
 * Forwards WebView chrome callbacks to InAppBrowserActivity, updating its progress indicator, back
 * and forward buttons, toolbar title and icon.
 */
package fm.lvxing.utils;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import fm.lvxing.view.InAppBrowserActivity;

public class InAppWebChromeClient extends WebChromeClient {
	protected String LOG_TAG = "InAppWebChromeClient";
	protected InAppBrowserActivity activity;

	public InAppWebChromeClient(InAppBrowserActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// Any value below 100 shows the indicator again, so it stays visible while a page is
		// loading.
		if (newProgress == 100) {
			// new page loaded
			this.activity.hideProgress();
		} else {
			this.activity.showProgress();
		}
		// Button states are refreshed on every progress tick, because the history changes as pages
		// load.
		if (this.activity.webview.canGoBack()) {
			this.activity.setNavBtnBackEnable(true);
		} else {
			this.activity.setNavBtnBackEnable(false);
		}
		if (this.activity.webview.canGoForward()) {
			this.activity.setNavBtnNextEnable(true);
		} else {
			this.activity.setNavBtnNextEnable(false);
		}
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		this.activity.setToolbarTitle(title);
	}

	@Override
	public void onReceivedIcon(WebView view, Bitmap icon) {
		super.onReceivedIcon(view, icon);
		// Logs only whether an icon arrived; a null icon is still passed to setToolbarIcon.
		Log.d(LOG_TAG,
				"onReceivedIcon(" + (icon == null ? "null" : "Object") + ")");
		this.activity.setToolbarIcon(icon);
	}

	@Override
	public void onReceivedTouchIconUrl(WebView view, String url,
			boolean precomposed) {
		super.onReceivedTouchIconUrl(view, url, precomposed);
		Log.d(LOG_TAG, "onReceivedTouchIconUrl(" + url.toString() + ")");
	}
}
