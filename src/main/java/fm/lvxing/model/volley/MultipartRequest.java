/*
 * Abstract POST string request whose body is a multipart entity filled in by a subclass. The
 * constructor turns off caching and immediately calls prepareMultipartContent. getBodyContentType
 * and getBody then read that same entity.
 */
package fm.lvxing.model.volley;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import fm.lvxing.model.volley.multipart.MultipartEntity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public abstract class MultipartRequest extends StringRequest {

    private MultipartEntity mMultiParts = new MultipartEntity();

    public MultipartRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
        setShouldCache(false);
        // Runs inside the superclass constructor, so fields that the subclass assigns in its own
        // constructor are still unset when this is called.
        prepareMultipartContent(mMultiParts);
    }

    @Override
    public String getBodyContentType() {
        return mMultiParts.getContentType().getValue();
    }

    @Override
    public byte[] getBody() {
        // The body is serialized into memory on every call; after an IOException, whatever bytes
        // were written so far are returned.
        ByteArrayOutputStream bos = new ByteArrayOutputStream(4096);
        try {
            mMultiParts.writeTo(bos);
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bos.toByteArray();
    }

    public abstract void prepareMultipartContent(MultipartEntity multiParts);

}
