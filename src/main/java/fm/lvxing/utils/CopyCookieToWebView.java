/*
 * Copies the two session cookie values from Utils.SessionCookie into the WebView cookie store.
 */
package fm.lvxing.utils;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

public class CopyCookieToWebView  {
	private Context mCtx;
	
	public CopyCookieToWebView(Context ctx){
       mCtx = ctx;
	}
	public void copy () {
		CookieSyncManager.createInstance(mCtx);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		
		String[] cookieValue = {Utils.SessionCookie.getSUID(),Utils.SessionCookie.getSSID()};
		String[] cookieNames = {"LXFMSUID","LXFMSSID"};
		
		// Parallel arrays: index i pairs a name with a value. A null or empty value is skipped, so
		// any earlier cookie with that name is left unchanged.
		for (int i = 0; i<cookieNames.length;i++){
		    if(cookieValue[i]== null || cookieValue[i].isEmpty())
		    	continue;
		    cookieManager.setCookie("webapp.example"
		    		, cookieNames[i]+"="+cookieValue[i]+" ; path=/; domain=.webapp.example"
		    );
		}
	    
		// Syncs the cookie store after the cookies are set.
		CookieSyncManager.getInstance().sync();
	}
}
