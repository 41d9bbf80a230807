package fm.lvxing.haowan.ui;

import android.support.v7.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import fm.lvxing.haowan.App;
import fm.lvxing.haowan.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Timer;

/**
 * Handles appshare://share.example/share?app=..&type=..&title=..&desc=..&url=..&imgurl=..
 * and shares to WeChat (weixin, weixin_timeline), QQ, Qzone or Weibo.
 */
public class ShareActivity extends BaseActivity {

    AlertDialog progressDialog;
    boolean resumed;
    String shareApp;
    String type;
    String title;
    String desc;
    String url;
    String imgurl;
    String jscallback;
    Bitmap thumbnail;
    Timer timer = new Timer();
    boolean shareSucceeded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();
        if (data == null || data.getQueryParameter("app") == null) {
            finish();
            return;
        }
        shareApp = data.getQueryParameter("app");
        type = data.getQueryParameter("type");
        title = data.getQueryParameter("title");
        desc = data.getQueryParameter("desc");
        url = data.getQueryParameter("url");
        imgurl = data.getQueryParameter("imgurl");
        jscallback = data.getQueryParameter("jscallback");
        addReceiver("WX_SHARE_RESULT", new WeixinShareResultReceiver(this));
        addWindowLayoutListener(new ShareStartCallback(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    protected void onPause() {
        resumed = false;
        super.onPause();
    }

    void shareWeixin(String scene) {
        WxShareTask task = new WxShareTask("timeline".equals(scene)
                ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession);
        addDestroyCallback(new ShareTaskCancelListener(this, task));
        task.execute(imgurl);
    }

    void shareQq(String target) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", desc);
        params.putString("targetUrl", url);
        IUiListener listener = new IUiListener() {
            @Override
            public void onComplete(Object response) {
                sendShareResultBroadcast();
                finish();
            }

            @Override
            public void onError(UiError e) {
                showToast("分享出错！");
                finish();
            }

            @Override
            public void onCancel() {
                finish();
            }
        };
        if (target.equals("qzone")) {
            ArrayList<String> images = new ArrayList<String>();
            images.add(imgurl);
            params.putStringArrayList("imageUrl", images);
            App.getInstance().getTencent().shareToQzone(this, params, listener);
        } else {
            params.putString("imageUrl", imgurl);
            App.getInstance().getTencent().shareToQQ(this, params, listener);
        }
    }

    /**
     * Weibo: the picture is fetched first, then ShareImageCallback calls shareToWeibo.
     */
    void dispatchShare() {
        ImagePrepareTask task = new ImagePrepareTask(new ShareImageCallback(this));
        addDestroyCallback(new ShareBitmapTaskCancelListener(this, task));
        task.execute(imgurl);
    }

    /**
     * Hands the text (and, unless type is "text", the picture) to the Weibo app.
     */
    void shareToWeibo() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage("com.sina.weibo");
        intent.putExtra(Intent.EXTRA_TEXT, title + " " + desc + " " + url);
        intent.setType("text/plain");
        if (!"text".equals(type) && thumbnail != null) {
            try {
                File file = new File(getCacheDir(), "weibo_share.jpg");
                FileOutputStream out = new FileOutputStream(file);
                try {
                    out.write(compressBitmap(thumbnail, false));
                } finally {
                    out.close();
                }
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setType("image/*");
            } catch (Exception e) {
                // the text alone is shared
            }
        }
        try {
            startActivity(intent);
            sendShareResultBroadcast();
        } catch (ActivityNotFoundException e) {
            showToast("微博没有安装！");
        }
        finish();
    }

    void sendShareResultBroadcast() {
        Intent intent = new Intent("LXFM_API_SHARE_RESULT");
        intent.putExtra("result", 0);
        intent.putExtra("jscallback", jscallback);
        sendBroadcast(intent);
    }

    byte[] compressBitmap(Bitmap src, boolean recycle) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        src.compress(Bitmap.CompressFormat.JPEG, 90, baos);
        if (recycle) {
            src.recycle();
        }
        return baos.toByteArray();
    }

    static Bitmap loadBitmap(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return null;
        }
        try {
            InputStream in = new URL(imageUrl).openStream();
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    interface ImageCallback {
        void onResult(boolean success, Bitmap result);
    }

    class ImagePrepareTask extends AsyncTask<String, Void, Bitmap> {
        final ImageCallback callback;

        ImagePrepareTask(ImageCallback callback) {
            this.callback = callback;
        }

        @Override
        protected Bitmap doInBackground(String... urls) {
            return loadBitmap(urls[0]);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            callback.onResult(bitmap != null, bitmap);
        }
    }

    /**
     * Sends the web page with a thumbnail, then waits for WX_SHARE_RESULT or the timeout.
     */
    class WxShareTask extends AsyncTask<String, Void, Bitmap> {
        final int scene;

        WxShareTask(int scene) {
            this.scene = scene;
        }

        @Override
        protected Bitmap doInBackground(String... urls) {
            return loadBitmap(urls[0]);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
            message.title = title;
            message.description = desc;
            if (bitmap != null) {
                message.thumbData = compressBitmap(Bitmap.createScaledBitmap(bitmap, 120, 120, true), true);
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = message;
            req.scene = scene;
            App.getInstance().setCount(2);
            shareSucceeded = App.getInstance().getWxApi().sendReq(req);
            timer.schedule(new WeixinShareTimeoutTask(ShareActivity.this), 10000L);
        }
    }
}
