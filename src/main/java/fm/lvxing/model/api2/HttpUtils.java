/*
 * Static entry points that build a new HttpClient for every call, which also reinstalls the shared
 * cookie handler, and return its result. Only get and form post are exposed.
 */
package fm.lvxing.model.api2;

import android.content.Context;

import java.io.IOException;
import java.util.Map;

public class HttpUtils {

    @Deprecated
    public static String get(Context context, String url, Map<String, String> params) throws IOException {
        return new HttpClient(context).get(url, params);
    }

    public static String get(Context context, String url, Map<String, String> params, String tag) throws IOException {
        return new HttpClient(context).get(url, params, tag);
    }


    @Deprecated
    public static String post(Context context, String url,Map<String, String> params) throws IOException {
        return new HttpClient(context).post(url, params);
    }

    /**
     * Static, so no HttpClient is built and the cookie handler is left as it was.
     */
    public static void setUserAgent(String userAgent) {
        HttpClient.setUserAgent(userAgent);
    }
}
