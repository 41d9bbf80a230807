/*
 * WebChromeClient set on the detail web row; it keeps the adapter and that row's holder, and its
 * progress callback changes no view.
 */
package fm.lvxing.haowan.ui.adapter;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressChromeClient extends WebChromeClient {
	final TejiaDetailAdapter adapter;
	final TejiaDetailAdapter.WebHolder holder;

	ProgressChromeClient(TejiaDetailAdapter adapter, TejiaDetailAdapter.WebHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
	}
}
