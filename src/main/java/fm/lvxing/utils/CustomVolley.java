/*
 * Builds a Volley request queue that keeps Volley's default cache but uses CustomVolleyNetwork
 * with its own HTTP stack.
 */
package fm.lvxing.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.android.volley.Cache;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HttpClientStack;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import org.apache.http.impl.client.HttpClientBuilder;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

public class CustomVolley {
    private static final String LOG_TAG = CustomVolley.class.getSimpleName();

    @SuppressLint("NewApi")
	public static RequestQueue newRequestQueue(Context context) {

		// The default queue is created only to obtain its cache. It is stopped so that its
		// dispatchers do not run alongside the new queue.
		RequestQueue rq = Volley.newRequestQueue(context);
		Cache mCache= rq.getCache();
		
        rq.stop();
        
        String userAgent = "volley/0";

        HttpStack stack;
        // API 9 and UP use HttpURLConnection
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
        	// Setting the process-wide default CookieHandler makes every HttpURLConnection,
        	// including HurlStack's, store and send cookies from any host.
        	CookieManager manager = new CookieManager(null, CookiePolicy.ACCEPT_ALL);
        	CookieHandler.setDefault(manager);
            stack = new HurlStack();
        } else {
            stack = new HttpClientStack(HttpClientBuilder.create().setUserAgent(userAgent).build());
        }
        
        RequestQueue rq2 = new RequestQueue(mCache,new CustomVolleyNetwork(stack));
        // The new queue must be started, or requests added to it are never dispatched.
        rq2.start();
        
        return rq2;
    }

}
