/*
 * Connectivity check and form-encoding helpers. isNetworkAvailable asks the system
 * ConnectivityManager for the active network, and isConnected is a second name for it.
 * encodeParams turns a map into an application/x-www-form-urlencoded string in the map's iteration
 * order.
 */
package fm.lvxing.model.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as offline and give false rather than
        // throwing.
        if (cm != null) {
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /**
     * "a=1&b=2"; a null or empty map gives "".
     */
    public static String encodeParams(Map<String, String> params, String paramsEncoding) {
        StringBuilder encodedParams = new StringBuilder();
        // Null gives an empty string here; an empty map gives one too, because the loop never
        // runs.
        if (params == null) {
            return "";
        }
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // The separator goes before each pair but the first. For example, a LinkedHashMap
                // {"a b":"1", "c":null} in UTF-8 gives a+b=1&c= because URLEncoder writes a space
                // as + and a null value is written as empty.
                if (encodedParams.length() > 0) {
                    encodedParams.append('&');
                }
                encodedParams.append(URLEncoder.encode(entry.getKey(), paramsEncoding));
                encodedParams.append('=');
                encodedParams.append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), paramsEncoding));
            }
            return encodedParams.toString();
        } catch (UnsupportedEncodingException uee) {
            // An unknown encoding name surfaces as an unchecked RuntimeException that keeps the
            // original cause.
            throw new RuntimeException("Encoding not supported: " + paramsEncoding, uee);
        }
    }
}
