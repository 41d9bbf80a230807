/*
 * Volley request that turns the response body into T with Gson, using either a Class or a
 * reflective Type. The constructors that take a QueryParamsBuilder append its encoded string to
 * the URL before the base request stores it. parseNetworkResponse uses classz when it is set and
 * type otherwise. A null result becomes a ResponseError and malformed JSON becomes a ParseError;
 * deliverResponse passes successful results to the listener.
 */
package fm.lvxing.model.volley;

import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class GsonRequest<T> extends Request<T> {
    private final Response.Listener<T> mListener;
    /**
     * Stays null in the Type constructors, which is how parseNetworkResponse chooses between
     * classz and type.
     */
    private Class<T> classz = null;
    private Type type;

    public GsonRequest(int method, String url, Class<T> classz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.classz = classz;
        this.mListener = listener;
    }

    public GsonRequest(int method, String url, GsonRequest$QueryParamsBuilder paramsBuilder, Class<T> classz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // The query string must be built inside the super call, since the base request fixes its
        // URL at construction.
        super(method, prepareUrl(url, paramsBuilder.getQueryString()), errorListener);
        this.classz = classz;
        this.mListener = listener;
    }

    public GsonRequest(int method, String url, Type type, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.type = type;
        this.mListener = listener;
    }

    public GsonRequest(int method, String url, GsonRequest$QueryParamsBuilder paramsBuilder, Type type, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, prepareUrl(url, paramsBuilder.getQueryString()), errorListener);
        this.type = type;
        this.mListener = listener;
    }

    /**
     * Example: "a/b" with "x=1&" becomes "a/b?x=1&", and "a/b?y=2" becomes "a/b?y=2&x=1&". A null
     * or empty query string leaves the URL unchanged.
     */
    private static String prepareUrl(String url, String queryString) {
        if (!TextUtils.isEmpty(queryString)) {
            if (StringUtils.indexOf(url,'?') == -1) {
                url += "?" + queryString;
            } else {
                url += "&" + queryString;
            }
        }
        return url;
    }

    /**
     * Every pair is encoded and followed by '&', so a non-empty result ends in '&' and an empty
     * map gives "". For example, {a="1 2"} gives "a=1+2&".
     */
    static String encodeParameters(Map<String, String> params, String paramsEncoding) {
        StringBuilder encodedParams = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                encodedParams.append(URLEncoder.encode(entry.getKey(), paramsEncoding));
                encodedParams.append('=');
                encodedParams.append(URLEncoder.encode(entry.getValue(), paramsEncoding));
                encodedParams.append('&');
            }
            return encodedParams.toString();
        } catch (UnsupportedEncodingException uee) {
            // An unknown charset name is rethrown as an unchecked exception.
            throw new RuntimeException("Encoding not supported: " + paramsEncoding, uee);
        }
    }

    @Override
    protected void deliverResponse(T response) {
        mListener.onResponse(response);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        // A new Gson instance is created for each response.
        Gson gson = new Gson();
        Response result;
        try {
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            T t = null;
            if (classz != null) {
                t = gson.fromJson(jsonString, classz);
            } else {
                t = gson.fromJson(jsonString, type);
            }
            // Gson returns null for an empty body, so "" becomes ResponseError(-1, "empty
            // response.").
            if (t != null) {
                result = Response.success(t, HttpHeaderParser.parseCacheHeaders(response));
            } else {
                result = Response.error(new ResponseError(-1, "empty response."));
            }
        } catch (UnsupportedEncodingException e) {
            result = Response.error(new ParseError(e));
        } catch (JsonParseException e) {
            result = Response.error(new ParseError(e));
        }

        return result;
    }


}
