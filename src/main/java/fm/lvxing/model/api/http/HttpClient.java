/*
 * Subclass of the api2 HttpClient that changes no behaviour: the constructor and each overridden
 * request method pass straight to the parent. Redeclaring the protected methods in this package
 * lets classes here, such as ServerApi, which builds a new instance from a Context per request,
 * call get, post, postJson, download and upload.
 */
package fm.lvxing.model.api.http;

import android.content.Context;

import java.io.IOException;
import java.util.Map;

/**
 * The api2 client made reachable for RemoteApi in this package.
 */
class HttpClient extends fm.lvxing.model.api2.HttpClient {

    HttpClient(Context context) {
        super(context);
    }

    @Override
    protected String get(String url, Map<String, String> params) throws IOException {
        return super.get(url, params);
    }

    @Override
    protected String post(String url, Map<String, String> params) throws IOException {
        return super.post(url, params);
    }

    @Override
    protected String postJson(String url, String json) throws Exception {
        return super.postJson(url, json);
    }

    @Override
    protected String download(String url, String path) throws Exception {
        return super.download(url, path);
    }

    @Override
    protected String upload(String url, String path, String token, String mimeType) throws Exception {
        return super.upload(url, path, token, mimeType);
    }
}
