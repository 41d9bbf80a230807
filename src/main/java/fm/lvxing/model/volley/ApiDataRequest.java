/*
 * Volley string request that unwraps a JSON envelope with an integer ret, a string msg and a data
 * field. When ret is 0, the text of data goes to the listener with cache headers taken from the
 * response. Any other ret becomes a ResponseError carrying ret and msg. Bad encoding or JSON
 * yields a ParseError.
 */
package fm.lvxing.model.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiDataRequest extends StringRequest {

    public ApiDataRequest(int method, String url, Response.Listener<String> listener,
                          Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);

    }

    public ApiDataRequest(String url,
                          Response.Listener<String> listener,
                          Response.ErrorListener errorListener) {

        // Defaults to GET.
        this(Method.GET, url, listener, errorListener);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        Response<String> result = null;
        try {
            // Volley takes the charset from Content-Type and falls back to ISO-8859-1 when none is
            // given.
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            JSONObject rootJsonObj = new JSONObject(jsonString);

            // Both keys are required, so a body with ret 0 but no msg still fails as a ParseError.
            int ret = rootJsonObj.getInt("ret");
            String msg = rootJsonObj.getString("msg");

            if (ret == 0) {
                // getString also accepts non-string values, so {"ret":0,"msg":"","data":{"id":1}}
                // delivers the text {"id":1}.
                String dataString = rootJsonObj.getString("data");
                result = Response.success(dataString, HttpHeaderParser.parseCacheHeaders(response));
            } else {
                result = Response.error(new ResponseError(ret, msg));
            }

        } catch (UnsupportedEncodingException e) {
            result = Response.error(new ParseError(e));
        } catch (JSONException e) {
            e.printStackTrace();
            result = Response.error(new ParseError(e));
        }

        return result;
    }


}
