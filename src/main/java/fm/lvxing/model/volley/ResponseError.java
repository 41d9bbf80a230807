package fm.lvxing.model.volley;

import com.android.volley.VolleyError;

/**
 * An API reply whose ret is not 0 (or an empty reply), with the server's ret and msg.
 */
public class ResponseError extends VolleyError {
    private final int ret;

    public ResponseError(int ret, String msg) {
        super(msg);
        this.ret = ret;
    }

    public int getRet() {
        return ret;
    }
}
