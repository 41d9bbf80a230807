package fm.lvxing.util;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import fm.lvxing.model.api2.SessionCookies;

/**
 * Copies the session ids of the API client into the WebView cookie store, so embedded pages are
 * signed in as the app is.
 */
public class CookieSyncHelper {
	private Context mCtx;

	public CookieSyncHelper(Context ctx) {
		mCtx = ctx;
	}

	public void syncCookies() {
		// createInstance must run before CookieSyncManager.getInstance below, which throws
		// otherwise.
		CookieSyncManager.createInstance(mCtx);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);

		SessionCookies sessionCookies = new SessionCookies(mCtx);
		String[] cookieValue = {sessionCookies.getUid(), sessionCookies.getSid()};
		String[] cookieNames = {"LXFMSUID", "LXFMSSID"};

		for (int i = 0; i < cookieNames.length; i++) {
			// Null or empty ids are skipped, so no empty cookie is written over an existing one.
			if (cookieValue[i] == null || cookieValue[i].isEmpty())
				continue;
			cookieManager.setCookie("webapp.example"
					, cookieNames[i] + "=" + cookieValue[i] + " ; path=/; domain=.webapp.example"
			);
		}

		CookieSyncManager.getInstance().sync();
	}
}
