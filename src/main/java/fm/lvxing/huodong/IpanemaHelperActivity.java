/*
 * Receives a share deep link, loads share content for an invite code, hands it to WeChat, Weibo,
 * QQ or Qzone, then closes. onCreate validates the URI's action, label and value parameters and
 * finishes on anything malformed. handleShareIntent parses the JSON value, records the channel and
 * starts FetchShareInfoTask. dispatchShare resets the per-share fields from the default* fields
 * and routes by channel to one share method. onResponse, and onActivityResult once shareDone is
 * set, close the screen. The remaining helpers manage an on-disk image cache keyed by an MD5 of
 * each URL.
 */
package fm.lvxing.huodong;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

import fm.lvxing.haowan.App;
import fm.lvxing.tejia.R;
import fm.lvxing.haowan.BaseActivity;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

import org.apache.http.util.ByteArrayBuffer;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper activity: fetches the share info for an invite code and shares it to WeChat, Weibo, QQ or Qzone.
 */
@Deprecated
public class IpanemaHelperActivity extends BaseActivity implements IWeiboHandler.Response {

    Context context;
    ProgressBar progressBar;
    private View contentView;
    private TextView titleView;
    /**
     * Static, so it is read from the App singleton once when the class is first loaded and is
     * shared by every instance.
     */
    static IWXAPI wxApi = App.getInstance().getWxApi();
    private Tencent tencent = App.getInstance().getTencent();

    /**
     * Cleared by dispatchShare at the start of each share. onActivityResult closes the screen only
     * while this is true.
     */
    boolean shareDone = false;

    /**
     * The default* values seed every share. dispatchShare copies them into the private fields
     * below, so they must be set before it runs.
     */
    String defaultTitle = "";
    String defaultImage = "";
    String defaultSummary = "";
    String defaultAppName = "";
    String defaultTargetUrl = "";
    String defaultCaption = "";
    
    private String weiboImage = "";
    private String imageUrl = "";
    private String shareTitle = "";
    private String hashtag = "";
    private String shareSummary = "";
    private String targetUrl = "";
    private String shareChannel = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.context = this;
        getTracker().trackPage("HuodongIpanema");

        // init view elements.
        setContentView(R.layout.activity_hd_ipanema_helper);
        contentView = findViewById(R.id.content_view);
        progressBar = (ProgressBar) findViewById(R.id.view_progress);
        titleView = (TextView) findViewById(R.id.view_title);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        setTitle("【双十一】寻找另一半");

        // Listens for local broadcasts on "WX_SHARE_RESULT" through WxShareResultReceiver, which
        // receives this activity.
        registerLocalReceiver("WX_SHARE_RESULT", new WxShareResultReceiver(this));

        Intent starter = getIntent();
        Uri data = starter.getData();
        // Only a link with action=share and a non-empty value continues; every other case,
        // including a launch without data, finishes at once. For example,
        // action=share&label=qq&value={...} reaches handleShareIntent.
        if (data == null) {
            finish();
        } else {
            String action = data.getQueryParameter("action");
            String channel = data.getQueryParameter("label");
            String extra = data.getQueryParameter("value");
            if (action != null && action.equals("share")) {
                if (extra != null && !extra.equals("")) {
                    handleShareIntent(channel, extra);
                } else {
                    finish();
                }
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private void handleShareIntent(String channel, String extra) {
        int userId, inviteCode;
        try {
            JSONObject json = new JSONObject(extra);
            // getInt throws JSONException when a key is missing or cannot be read as a number, so
            // such a value ends the activity in the catch.
            userId = json.getInt("user_id");
            inviteCode = json.getInt("invite_code");
        } catch (JSONException e) {
            e.printStackTrace();
            finish();
            return;
        }
        // A zero id or code, or a missing label, is also rejected. Only inviteCode is passed on.
        if (channel == null || userId == 0 || inviteCode == 0) {
            finish();
        } else {
            shareChannel = channel;
            fetchShareInfo(inviteCode);
        }
    }

    private void fetchShareInfo(int inviteCode) {
        new FetchShareInfoTask(this, context, inviteCode).execute();
    }

    /**
     * Reads shareChannel, so handleShareIntent must have set it first. For "weibo", for example,
     * the title becomes the default app name, which shareToWeibo then wraps with the name from
     * getAppName. An unknown channel finishes the activity.
     */
    final void dispatchShare() {
        String channel = shareChannel;
        // reset status
        shareDone = false;

        weiboImage = defaultImage;
        imageUrl = defaultImage;
        shareTitle = defaultTitle;
        hashtag = defaultAppName;
        shareSummary = defaultSummary;
        targetUrl = defaultTargetUrl;

        if (channel.equals("weixinpengyou")) {
            shareTitle = hashtag;
            shareToWeixinTimeline();
        } else if (channel.equals("weixin")){
            shareToWeixinSession();
        } else if (channel.equals("weibo")) {
            shareTitle = hashtag;
            shareToWeibo();
        } else if (channel.equals("qq")) {
            shareToQQ();
        } else if (channel.equals("qzone")){
            shareToQzone();
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("IpanemaHelperActivity", "requestCode:" + requestCode + " resultCode:" + resultCode + " Intent:" + (data == null ? "null" : data.toUri(0)));
        // Returning from another app closes this screen only once shareDone has been set;
        // otherwise it stays open.
        if (shareDone) {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private Boolean shareToWeixin(String type) {
        // Both checks show a toast and return false without starting a share. The support level
        // reported by the WeChat API is compared as an int against a fixed minimum.
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(getApplicationContext(), "微信没有安装！", Toast.LENGTH_SHORT).show();
            return false;
        } else if (wxApi.getWXAppSupportAPI() < 0x21020001) {
            Toast.makeText(getApplicationContext(), "微信版本太低，不支持分享到朋友圈！", Toast.LENGTH_SHORT).show();
            return false;
        }

        String imageUrl = this.imageUrl;
        String title = shareTitle;
        String summary = shareSummary;
        String targetUrl = this.targetUrl;

        // Hands the task the values in the order title, summary, URL, image. type is "timeline" or
        // "session".
        new WeixinShareTask(this, type).execute(title, summary, targetUrl, imageUrl);
        return true;
    }

    private Boolean shareToWeixinTimeline() {
        return shareToWeixin("timeline");
    }

    private Boolean shareToWeixinSession() {
        return shareToWeixin("session");
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
        // Shows a toast only for codes 0, 1 and 2. Any other code shows nothing, but every
        // response finishes the activity.
        switch (baseResponse.errCode) {
            case 0:
                Toast.makeText(getApplicationContext(), "分享成功！", Toast.LENGTH_LONG).show();
                break;
            case 1:
                Toast.makeText(getApplicationContext(), "分享取消！", Toast.LENGTH_LONG).show();
                break;
            case 2:
                Toast.makeText(getApplicationContext(), "分享出错！", Toast.LENGTH_LONG).show();
                break;
        }
        finish();
    }

    private Boolean shareToWeibo() {
        String appName = getAppName();
        String imagePath = this.weiboImage;
        // Title and summary are the same string: the app name wrapped in # signs, followed by the
        // title. For example, name "A" and title "B" give "#A#B".
        String summary = "#" + appName + "#" + shareTitle;
        String title = "#" + appName + "#" + shareTitle;
        String targetUrl = this.targetUrl;

        new WeiboShareTask(this, "com.sina.weibo").execute(title, summary, targetUrl, imagePath);
        return true;
    }

    private Boolean shareToQzone() {
        Log.d("IpanemaHelperActivity", "start qzone share...");

        // Qzone takes the image as a one-element list under "imageUrl", while QQ takes a single
        // string. Both send req_type 1.
        Bundle params = new Bundle();
        ArrayList<String> imgUrlList = new ArrayList<>();

        imgUrlList.add(imageUrl);
        params.putInt("req_type", 1);
        params.putString("title", shareTitle);
        params.putString("summary", shareSummary);
        params.putString("targetUrl", targetUrl);
        params.putStringArrayList("imageUrl", imgUrlList);

        tencent.shareToQzone(this, params, new TencentShareListener(this, context));
        return true;
    }

    private Boolean shareToQQ() {
        String appName = getAppName();
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", shareTitle);
        params.putString("summary", shareSummary);
        params.putString("targetUrl", targetUrl);
        params.putString("imageUrl", imageUrl);
        // Only the QQ share sends the app name.
        params.putString("appName", appName);
        tencent.shareToQQ(this, params, new TencentShareListener(this, context));
        return true;
    }

    /**
     * Creates the directory when it is missing and throws if that fails. An existing directory
     * holding more than 50 entries is emptied, so 51 cached images trigger a full wipe while 50 do
     * not.
     */
    final void ensureCacheDir(String path) throws IOException {
        File dir = new File(path);
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                throw new IOException("CREATE_DIRS_FAILED");
            }
        } else {
            File[] files = dir.listFiles();
            if (files.length > 50) {
                clearCache(dir);
            }
        }
    }

    /**
     * Deletes every entry without checking the result. Subdirectories that are not empty remain,
     * since File.delete refuses them.
     */
    private void clearCache(File dir) {
        File[] files = dir.listFiles();
        for (File f : files) {
            f.delete();
        }
    }

    /**
     * Returns path/<md5 of URL>.jpg whether or not a download was needed. A file already present
     * under that name is reused as is.
     */
    final String cacheImage(String path, String imageUrl) throws IOException {
        String imageName = md5(imageUrl) + ".jpg";
        String fileName = path + "/" + imageName;
        File cachedFile = new File(fileName);
        if (!cachedFile.exists()) {
            URL url = new URL(imageUrl);
            URLConnection conn = url.openConnection();
            // The stream is closed in finally even when reading fails. The file is written only
            // after the whole body has been read into memory.
            InputStream io = conn.getInputStream();
            byte[] data;
            try {
                data = readStream(io);
            } finally {
                io.close();
            }

            writeFile(data, path, imageName);
        }

        return fileName;
    }

    private void writeFile(byte[] data, String path, String imageName) throws IOException {
        File file = new File(path);
        // Writes the bytes to imageName inside path, replacing any existing file of that name.
        FileOutputStream fos = new FileOutputStream(new File(file, imageName));
        fos.write(data);
        fos.flush();
        fos.close();
    }

    /**
     * SneakyThrows rethrows any IOException from read without declaring it. Bytes are read one at
     * a time through a buffered stream into a buffer that starts at 5000 bytes and grows as
     * needed.
     */
    @SneakyThrows
    private byte[] readStream(InputStream is) {
        BufferedInputStream bs = new BufferedInputStream(is);
        ByteArrayBuffer baf = new ByteArrayBuffer(5000);
        int current;
        while ((current = bs.read()) != -1) {
            baf.append((byte) current);
        }
        return baf.toByteArray();
    }

    /**
     * Encodes as JPEG at quality 90. When recycle is true the bitmap is released right after
     * encoding, so the caller must not use it again.
     */
    private byte[] compressBitmap(Bitmap src, boolean recycle) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        src.compress(Bitmap.CompressFormat.JPEG, 90, baos);
        if (recycle) {
            src.recycle();
        }
        byte[] result = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Returns an empty string if the MD5 algorithm cannot be obtained.
     */
    private String md5(String string) {
        String hashString = "";
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            return hashString;
        }
        // each char is truncated to its low byte
        char[] chars = string.toCharArray();
        byte[] bytes = new byte[chars.length];
        for (int index = 0; index < chars.length; index++) {
            bytes[index] = (byte) chars[index];
        }
        byte[] hash = digest.digest(bytes);
        StringBuilder hex = new StringBuilder();
        // Each digest byte becomes two lowercase hex digits. The mask makes negative bytes
        // positive: -1 becomes 255 and prints "ff", while 10 is padded to "0a".
        for (byte aHash : hash) {
            if ((aHash & 0xFF) < 0x10) hex.append("0");
            hex.append(Integer.toHexString(aHash & 0xFF));
        }
        hashString = hex.toString();
        return hashString;
    }

    /**
     * Returns the first activity that can handle the intent and whose package name contains label
     * as a substring, or null when none matches.
     */
    private ActivityInfo findActivityInfo(Intent intent, String label) {
        PackageManager pm = getPackageManager();
        List<ResolveInfo> resInfoList = pm.queryIntentActivities(intent, 0);

        for (ResolveInfo resInfo : resInfoList) {
            if (resInfo.activityInfo.packageName.contains(label)) {
                return resInfo.activityInfo;
            }
        }

        return null;
    }

}
