/*
 * Runs HTTP requests through one static OkHttp client and hands back what the server sent. GET
 * with a query string, form POST, JSON POST and multipart upload return the body text, while
 * download streams the body into a file and returns its path. Each constructor call replaces the
 * shared client's cookie handler. get, post and postJson also attach an explicit Cookie header of
 * session ids when the url's host matches a fixed pattern. Every request method blocks its thread
 * in execute(). An optional string tag on each request is what setUserAgent cancels by; the
 * deprecated overloads pass null, so no string tag is set on their requests.
 */
package fm.lvxing.model.api2;

import android.content.Context;
import android.text.TextUtils;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.URI;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

import fm.lvxing.model.api.http.SessionCookieStore;
import fm.lvxing.model.network.NetworkUtils;

public class HttpClient {

    /**
     * Used only by postJson; the given string is sent as the body without any check that it is
     * valid JSON.
     */
    private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * Used by post; its body is the same utf-8 url-encoded text that get appends to the URL.
     */
    private static final MediaType FORM_MEDIA_TYPE = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
    /**
     * This is static, so settings passed to it from any instance affect every later request, and
     * setUserAgent cancels tagged calls of every instance.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Read only by addCookieHeader, which builds a SessionCookies from it to look up the session
     * ids.
     */
    private Context context;

    /**
     * Protected, so code in this package, such as HttpUtils, and subclasses are the ones that can
     * build it.
     */
    protected HttpClient(Context context) {
        this.context = context;
        // A new CookieManager backed by SessionCookieStore is built and handed to the shared client on
        // every construction. Because HttpUtils creates an instance per call, this happens once
        // per request.
        CookieManager cookieManager = new CookieManager(new SessionCookieStore(context), CookiePolicy.ACCEPT_ALL);
        // Since client is one shared field, this replaces whatever handler an earlier instance
        // installed.
        client.setCookieHandler(cookieManager);
    }

    /**
     * Tagless form: nothing set on the request lets setUserAgent cancel it by a string tag.
     */
    @Deprecated
    protected String get(String url, Map<String, String> params) throws IOException {
        return get(url, params, null);
    }

    protected String get(String url, Map<String, String> params, String tag) throws IOException {
        Request.Builder requestBuilder = new Request.Builder().url(appendQuery(url, NetworkUtils.encodeParams(params, "utf-8")));
        if (tag != null) {
            requestBuilder.tag(tag);
        }
        // Gets the bare url, not the one with the query; the host is the same either way, and the
        // host is all addCookieHeader reads.
        addCookieHeader(url, requestBuilder);
        Request request = requestBuilder.build();
        // execute() blocks until the response arrives; string() reads the whole body into memory
        // and is returned whatever the status code, unlike download, which checks isSuccessful.
        return client.newCall(request)
                .execute()
                .body()
                .string();
    }

    @Deprecated
    protected String post(String url, Map<String, String> params) throws IOException {
        return post(url, params, null);
    }

    protected String post(String url, Map<String, String> params, String tag) throws IOException {
        // Nothing is added to the URL here: the encoded params travel as the form body.
        RequestBody body = RequestBody.create(FORM_MEDIA_TYPE, NetworkUtils.encodeParams(params, "utf-8"));
        Request.Builder requestBuilder = new Request.Builder().url(url).post(body);
        if (tag != null) {
            requestBuilder.tag(tag);
        }
        addCookieHeader(url, requestBuilder);
        Request request = requestBuilder.build();
        return client.newCall(request)
                .execute()
                .body()
                .string();
    }

    @Deprecated
    protected String postJson(String url, String json) throws Exception {
        return postJson(url, json, null);
    }

    protected String postJson(String url, String json, String tag) throws Exception {
        // A null or empty json fails with a message-less Exception before any request is built.
        if (TextUtils.isEmpty(json)) throw new Exception();

        RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, json);
        Request.Builder requestBuilder = new Request.Builder().url(url).post(body);
        if (tag != null) {
            requestBuilder.tag(tag);
        }
        addCookieHeader(url, requestBuilder);
        // Same blocking read as get; the reply text is returned for the caller to parse.
        return client.newCall(requestBuilder.build())
                .execute()
                .body()
                .string();
    }

    /**
     * @param url  网络url地址
     * @param path 下载文件保存的地址
     * @return 下载文件保存的地址
     * @throws Exception
     */
    @Deprecated
    protected String download(String url, String path) throws Exception {
        return download(url, path, null);
    }

    protected String download(String url, String path, String tag) throws Exception {
        // A null or empty url or path is rejected before any request is made. Downloads never get
        // the session Cookie header, because addCookieHeader is not called.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(path)) throw new Exception();

        Request.Builder requestBuilder = new Request.Builder().url(url);
        if (tag != null) {
            requestBuilder.tag(tag);
        }
        Request request = requestBuilder.build();

        Response response = client.newCall(request).execute();
        // On a non-2xx status the body is closed so the connection is released, then, e.g., a 404
        // raises IOException "Unexpected code 404" and no file is created.
        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException("Unexpected code " + response.code());
        }
        InputStream input = response.body().byteStream();
        BufferedInputStream bis = new BufferedInputStream(input);
        OutputStream output = null;
        try {
            // FileOutputStream truncates any existing file at path, so a repeated download
            // overwrites it.
            output = new FileOutputStream(new File(path));

            // 1 KB buffer; a read may fill less than that, so only temp bytes are written each
            // round, and -1 marks the end of the stream.
            byte[] data = new byte[1024];
            int temp = 0;
            while ((temp = bis.read(data)) != -1) {
                output.write(data, 0, temp);
            }
            output.flush();
        } finally {
            // The nested finally closes the file first and still closes the network stream if that
            // close throws. If opening the file failed, output is null and only the stream is
            // closed.
            try {
                if (output != null) {
                    output.close();
                }
            } finally {
                bis.close();
            }
        }
        // Returns the path it was given, unchanged.
        return path;
    }


    @Deprecated
    protected String upload(String url, String path, String token, String mimeType) throws Exception {
        return upload(url, path, token, mimeType, null);
    }

    /**
     * 以 multipart 表单方式上传文件，并带上 X-Token 请求头
     */
    protected String upload(String url, String path, String token, String mimeType, String tag) throws Exception {
        // Same argument check as download; mimeType and token are not checked here.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(path)) throw new Exception();

        File file = new File(path);
        // A path that does not exist fails here, before any request is built.
        if (!file.exists()) {
            throw new Exception();
        }

        // A single form part named "file", carrying the file's own name and typed by mimeType.
        RequestBody multipartBody = new MultipartBuilder().type(MultipartBuilder.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse(mimeType), file))
                .build();

        // header() sets X-Token and replaces any earlier value. Uploads get no session Cookie
        // header, because addCookieHeader is not called.
        Request.Builder requestBuilder = new Request.Builder().url(url)
                .header("X-Token", token)
                .post(multipartBody);
        if (tag != null) {
            requestBuilder.tag(tag);
        }
        Request request = requestBuilder.build();
        return client.newCall(request)
                .execute()
                .body()
                .string();
    }

    protected static void setUserAgent(String userAgent) {
        // The one caller (SearchQuestionActivity) passes the tag its running search was sent with,
        // right after dropping that search: the shared client cancels the calls under that tag.
        client.cancel(userAgent);
    }

    private String appendQuery(String url, String query) {
        if (!TextUtils.isEmpty(query)) {
            if (StringUtils.indexOf(url, '?') == -1) {
                return url + "?" + query;
            } else {
                return url + "&" + query;
            }
        }
        return url;
    }

    private void addCookieHeader(String url, Request.Builder requestBuilder) {
        // URI.create throws IllegalArgumentException on a malformed url, so get, post and postJson
        // fail here before sending.
        String host = URI.create(url).getHost();
        // The [^/]* prefix lets subdomains through, so "api.app.example" matches as well as
        // "app.example". A null host, as in a relative url, is skipped.
        boolean isLxfmHost  = host != null && !("".equals(host)) &&
                Pattern.compile("^[^/]*(app\\.example|portal\\.example)$").matcher(host).matches();
        if (isLxfmHost) {
            // A fresh SessionCookies starts with an empty map, so getSid loads both ids from
            // UserPrefs on every request. The header then reads "LXFMSSID=<sid>; LXFMSUID=<uid>".
            SessionCookies sessionCookies = new SessionCookies(context);
            requestBuilder.addHeader("Cookie", "LXFMSSID=" + sessionCookies.getSid() + "; LXFMSUID=" + sessionCookies.getUid());
        }
    }
}
