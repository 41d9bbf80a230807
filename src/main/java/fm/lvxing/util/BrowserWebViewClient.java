package fm.lvxing.util;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import fm.lvxing.haowan.ui.InAppBrowserActivity;
import fm.lvxing.tejia.R;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BrowserWebViewClient extends WebViewClient {
    protected static final String TAG = BrowserWebViewClient.class.getSimpleName();
    protected InAppBrowserActivity activity;
    /**
     * Base64-encoded HTML read once from a string resource. It is decoded again on each apk
     * request, and its {{FILENAME}}, {{FILENAME_ENCODE}} and {{URL}} placeholders are filled in.
     */
    private String customPageTemplate;

    public BrowserWebViewClient(InAppBrowserActivity activity) {
        this.activity = activity;
        customPageTemplate = activity.getResources().getString(R.string.tpl_apk_download);
    }
    
    /**
     * True once an lxfm link has been launched for the current page. Both launch paths skip
     * further lxfm links while it is set.
     */
    private boolean handledLxfm = false;

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Log.d(TAG, "onPageStarted() url: " + url);
        if (url != null) {
            // Reset for every new page so the previous page's title or favicon does not stay shown
            // while this one loads.
            activity.resetTitleAndIcon();
            
            // Both the endpoint prefix and success=1 must be present. A login result without
            // success=1 takes neither branch and loads normally.
            if (url.startsWith("http://portal.example/api/v1/qq-login-result")
                    && url.contains("success=1")) {
                // user_id must follow an & and be followed directly by &ticket=. For example,
                // ...?success=1&user_id=42&ticket=abc gives userId 42 and ticket abc. An id too
                // large for int makes parseInt throw, and the login is then skipped without
                // notice.
                Matcher m = Pattern.compile(
                        ".*&user_id=(\\d+)&ticket=([^&]+).*")
                        .matcher(url);
                if (m.matches()) {
                    try {
                        int userId = Integer.parseInt(m.group(1));
                        String ticket = m.group(2);
                        activity.runOnUiThread(new LoginResultRunnable(this,
                                activity, userId, ticket));
                    } catch (NumberFormatException e) {
                    }
                }
            } else {
                Matcher m = Pattern.compile(
                        "^http://[^/]*(portal\\.example|share\\.example)/haowan/(\\d+)\\.html.*").matcher(url);
                if (m.matches()) {
                    url = "lxfm://haowan/detail/" + m.group(2);
                }
                m = Pattern.compile(
                        "^http://[^/]*(portal\\.example|share\\.example)/[^/]+/(\\d+)\\.html.*").matcher(url);
                if (m.matches()) {
                    url = "lxfm://entry/detail/" + m.group(2);
                }
                
                // Web and file URLs keep loading in the WebView. Here only lxfm links cause a
                // launch; other schemes are left to shouldOverrideUrlLoading.
                if (!url.startsWith("http:") && !url.startsWith("https:") && !url.startsWith("file:")) {
                    if (url.startsWith("lxfm://") && !handledLxfm) {
                        try {
                            Intent action = new Intent(Intent.ACTION_VIEW);
                            action.setData(Uri.parse(url));
                            activity.startActivity(action);
                            // With no history to return to, the browser would be left on an empty
                            // page, so it is closed and the launched screen takes over.
                            if (!view.canGoBack()) {
                                activity.finish();
                            }
                            handledLxfm = true;
                        } catch (ActivityNotFoundException e) {
                            Log.d(TAG, "lxfm not supported.");
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        WebView.HitTestResult result = null;
        boolean ret = false;
        int type = -1;

        // The hit-test type is only logged and does not affect routing.
        result = view.getHitTestResult();
        if (result != null) {
            type = result.getType();
        }

        Log.d(TAG, "Type: " + Integer.toString(type) + " URL: " + url);

        if (TextUtils.isEmpty(url)) {
            return false;
        } else if (UrlRouter.routeUrl(activity, url, false)) {
            return true;
        }

        // 替换网址
        Matcher m = Pattern.compile(
                "^http://[^/]*(portal\\.example|share\\.example)/haowan/(\\d+)\\.html.*")
                .matcher(url);
        if (m.matches()) {
            url = "lxfm://haowan/detail/" + m.group(2);
        }

        m = Pattern.compile(
                "^http://[^/]*(portal\\.example|share\\.example)/[^/]+/(\\d+)\\.html.*")
                .matcher(url);
        if (m.matches()) {
            url = "lxfm://entry/detail/" + m.group(2);
        }

        // ret stays false for http, https and file URLs, so the WebView loads them itself.
        if (!url.startsWith("http:") && !url.startsWith("https:") && !url.startsWith("file:")) {
            if (url.startsWith("tel:")) {
                TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
                // Without telephony, the link is consumed and a toast says the device cannot make
                // calls. If no dialer answers the intent, ret stays false and the WebView gets the
                // tel: URL.
                if (tm != null && tm.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE) {
                    try {
                        Intent action = new Intent(Intent.ACTION_DIAL);
                        action.setData(Uri.parse(url));
                        activity.startActivity(action);
                        ret = true;
                    } catch (android.content.ActivityNotFoundException e) {}
                } else {
                    // 设备没有电话功能，提示后不做其他处理
                    ret = true;
                    Toast.makeText(activity.getApplicationContext(), "你的设备没有电话功能！", Toast.LENGTH_SHORT).show();
                }
            } else if (url.startsWith("geo:") || url.startsWith("mailto:") || url.startsWith("market:")) {
                try {
                    Intent action = new Intent(Intent.ACTION_VIEW);
                    action.setData(Uri.parse(url));
                    activity.startActivity(action);
                    ret = true;
                } catch (android.content.ActivityNotFoundException e) {
                    ret = true;
                }
            } else if (url.startsWith("sms:")) {
                try {
                    Intent action = new Intent(Intent.ACTION_VIEW);
                    // Get address
                    String address = null;
                    // substring(4) drops the sms: prefix. For example, sms:12345?body=hi gives
                    // address 12345, and when the parsed query begins with body=, sms_body is hi.
                    // Other query parameters are ignored.
                    int parmIndex = url.indexOf('?');
                    if (parmIndex == -1) {
                        address = url.substring(4);
                    } else {
                        address = url.substring(4, parmIndex);
                        // If body, then set sms body
                        Uri uri = Uri.parse(url);
                        String query = uri.getQuery();
                        if (query != null) {
                            if (query.startsWith("body=")) {
                                action.putExtra("sms_body", query.substring(5));
                            }
                        }
                    }
                    action.setData(Uri.parse("sms:" + address));
                    action.putExtra("address", address);
                    activity.startActivity(action);
                    ret = true;
                } catch (android.content.ActivityNotFoundException e) {}
            } else {
                // A second lxfm link before onPageFinished returns false, leaving that link to the
                // WebView instead of launching it again.
                if (url.startsWith("lxfm://")) {
                    if (handledLxfm)
                        return false;
                    handledLxfm = true;
                }
                try {
                    Intent action = new Intent(Intent.ACTION_VIEW);
                    action.setData(Uri.parse(url));
                    activity.startActivity(action);
                    if (!view.canGoBack()) {
                        activity.finish();
                    }
                    ret = true;
                } catch (ActivityNotFoundException e) {
                    ret = true;
                    Log.d(TAG, "lxfm not supported.");
                }
            }
        }

        return ret;
    }

    /*
     * onPageFinished() @see
     * android.webkit.WebViewClient#onPageFinished(android.webkit.WebView,
     * java.lang.String)
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Log.d(TAG, "onPageFinished() url: " + url.toString());
        // Cleared here so the next page may launch an lxfm link again.
        handledLxfm = false;
        // The finished page's title replaces any title set while loading. A null title leaves the
        // current one.
        String title = view.getTitle();
        if (title != null) {
            activity.setPageTitle(title);
        }
    }

    /*
     * onReceivedError() @see
     * android.webkit.WebViewClient#onReceivedError(android.webkit.WebView, int,
     * java.lang.String, java.lang.String)
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        Log.d(TAG, "errorCode: " + errorCode + " description: " + description + " url: " + failingUrl);
    }

    /**
     * For apk downloads, answer with a page built from the download template
     * instead of the original response.
     */
    @SuppressLint("NewApi")
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // Returning null lets the WebView fetch the resource normally. That happens below API 11,
        // for an empty URL, and for anything that is not an apk.
        if (Build.VERSION.SDK_INT < 11) {
            return null;
        } else if (TextUtils.isEmpty(url)) {
            return null;
        }

        boolean isDownloadApk = url.endsWith(new String(".apk")) || url.contains(new String(".apk?"));
        if (!isDownloadApk) {
            return null;
        }
        
        Log.d(TAG, "shouldInterceptRequest() url: " + url);

        String webContentString = null;
        Log.d(TAG, "shouldInterceptRequest() custom page content.");
        String encoded = customPageTemplate;
        try {
            // A template that is not valid Base64 throws IllegalArgumentException, and the
            // download then goes ahead unchanged.
            byte[] decoded = Base64.decode(encoded, Base64.DEFAULT);
            webContentString = new String(decoded, "UTF-8");
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }

        // The file name is the last path segment with any query cut off, so the example above
        // gives app.apk.
        String[] secs = url.split("/");
        String filename = secs[secs.length - 1];
        if (TextUtils.isEmpty(filename)) {
            return null;
        } else if (filename.contains("?")) {
            filename = filename.split("\\?")[0];
        }

        // The name is HTML-escaped for display, and both the name and the full URL are
        // percent-encoded for use inside the template's links.
        webContentString = webContentString.replace("{{FILENAME}}", TextUtils.htmlEncode(filename));
        webContentString = webContentString.replace("{{FILENAME_ENCODE}}", Uri.encode(filename));
        webContentString = webContentString.replace("{{URL}}", Uri.encode(url));

        byte[] webContentByteArray = null;
        InputStream webContentStream = null;
        try {
            webContentByteArray = webContentString.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }

        webContentStream = new ByteArrayInputStream(webContentByteArray);
        return new WebResourceResponse("text/html", "UTF-8", webContentStream);
    }

}
