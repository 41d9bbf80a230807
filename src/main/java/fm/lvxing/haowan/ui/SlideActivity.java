/*
 * Full-screen pager over the photos of one Haowan, which arrives as JSON, with a download button
 * that saves the shown photo as a JPEG. onCreate parses the extras, keeps one flag per photo and
 * wires the ViewPager, its page-change listener and the button's click listener; an EventBus
 * DownEvent marks a page's flag so the button shows. downloadPhoto enqueues an OkHttp request
 * whose DownloadCallback decodes the image off the main thread and redraws it with tags and a
 * watermark through this activity. The callback then writes the file, asks the media scanner to
 * index it and posts a result code to ResultHandler, which shows a toast on the main thread.
 */
package fm.lvxing.haowan.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import fm.lvxing.domain.entity.Haowan;
import fm.lvxing.domain.entity.HaowanPhoto;
import fm.lvxing.domain.entity.HaowanTag;
import fm.lvxing.haowan.App;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.ui.adapter.SlidePagerAdapter;
import fm.lvxing.tejia.R;
import fm.lvxing.util.CommonUtils;
import fm.lvxing.util.ImageRotator;
import fm.lvxing.util.ImageUtils;
import fm.lvxing.widget.VoiceTagView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Locale;

public class SlideActivity extends BaseActivity {

    @InjectView(R.id.pager_position)  TextView mPagerPosition;
    @InjectView(R.id.haowan_image_pager)      ViewPager mViewPager;
    @InjectView(R.id.down)       ImageView mDown;

    private Haowan haowan;
    /**
     * One entry per photo: 1 once a DISPLAY_DOWN_SIGN DownEvent has arrived for that page, 0
     * otherwise; the download button is visible only for pages flagged 1.
     */
    int[] pageFlags;
    int photoCount = 0;
    private SlidePagerAdapter pagerAdapter;

    //下载结果callback回掉处理Handler
    private final ResultHandler handler = new ResultHandler(this);

    /**
     * Finishes without setting a layout when the haowan_json extra is missing or Gson throws on
     * it, so the rest of the setup runs only with a parsed haowan.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //获取上个页面传过来的Extra
        if(!getIntent().hasExtra("haowan_json")) {
            finish();
            return;
        } else {
            try {
                haowan = new Gson().fromJson(getIntent().getStringExtra("haowan_json"), Haowan.class);
            } catch (Exception e) {
                finish();
                return;
            }
        }

        // The start page arrives as a string extra; a missing or non-numeric value leaves page 0.
        // Example: "2" opens the third photo and the counter reads 3/N.
        int current = 0;
        if(getIntent().hasExtra("str_current")) {
            try {
                current = Integer.parseInt(getIntent().getStringExtra("str_current"));
            } catch (Exception e) {}
        }

        setContentView(R.layout.slide_activity_layout);
        ButterKnife.inject(this);

        //获取图片个数
        photoCount = haowan.getPhotos().size();
        // Every page starts at 0, meaning no download button until a DownEvent marks it.
        pageFlags = new int[photoCount];
        for (int i=0; i<photoCount; i++) {
            pageFlags[i] = 0;
        }

        // The counter is 1-based: current 0 with 5 photos shows 1/5. It is set here from the start
        // index before the pager is attached.
        mPagerPosition.setText(String.format(Locale.getDefault(), "%d/%d", current + 1, photoCount));

        //设置适配器
        pagerAdapter = new SlidePagerAdapter(getSupportFragmentManager(), haowan.getPhotos(), this);

        //为ViewPager添加页面change事件监听器
        mViewPager.addOnPageChangeListener(new SlidePageChangeListener(this));

        //为ViewPager设置Adapter
        mViewPager.setAdapter(pagerAdapter);

        //为ViewPager设置当前页
        mViewPager.setCurrentItem(current);

        //为下载按钮设置点击事件监听器，执行点击后的行为
        mDown.setOnClickListener(new SlideDownClickListener(this));
    }

    /**
     * Registering in onStart and unregistering in onStop limits DownEvent delivery to the time the
     * activity is visible; events posted while it is stopped do not reach it.
     */
    @Override
    protected void onStart() {
        super.onStart();

        //注册EventBus订阅者
        EventBus.getDefault().register(this);
    }

    /**
     * Stops the tag view held in the static VoiceTagView.current, if any, so voice playback does
     * not go on after the activity leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();

        //停止播发语音标签
        if(VoiceTagView.current != null)
            VoiceTagView.current.stop();
    }

    @Override
    protected void onStop() {
        super.onStop();

        //反注册EventBus订阅者
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 检测图片，下载图片
     * 显示提示
     * @param position
     */
    void downloadPhoto(int position) {
        //显示下载按钮
        mDown.setVisibility(pageFlags[position] == 1 ? View.VISIBLE : View.INVISIBLE);
        //下载当前图片
        final String imageUrl = haowan.getPhotos().get(position).getImage().getUrl();
        // The toast shows before the request is queued; enqueue returns at once and the outcome
        // comes back later through DownloadCallback and handler. The callback holds the activity
        // only weakly, so a pending download does not keep it alive.
        showToast("开始下载");
        //发出下载请求
        new com.squareup.okhttp.OkHttpClient().newCall(
                new com.squareup.okhttp.Request.Builder().url(imageUrl).build()
        ).enqueue(new DownloadCallback(
                //弱引用当前Activity
                this, getApplicationContext(), position
        ));
    }

    /**
     * Created from an activity field initialiser, so it is bound to the main thread's looper and
     * can show toasts for results posted from OkHttp threads. Being static with a weak reference,
     * queued messages do not pin a finished activity. Result codes: 0 save failed, 1 saved (text
     * from msg_save_image), 2 download failed; any other value shows nothing.
     */
    private static class ResultHandler extends Handler {

        //弱引用当前Activity
        private final WeakReference<SlideActivity> activityRef;

        public ResultHandler(SlideActivity activity) {
            activityRef = new WeakReference<SlideActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data = msg.getData();
            // Null once the activity has been collected; the message is then dropped without a
            // toast.
            SlideActivity activity = activityRef.get();
            //根据下载结果显示相应的提示信息
            if(activity != null) {
                // getInt returns 0 when the key is absent, which would show the save-failure
                // toast; every message sent by DownloadCallback carries the key.
                int result = data.getInt("result");
                switch (result) {
                    case 0: {
                        activity.showToast("图片保存失败");
                        break;
                    }
                    case 1: {
                        activity.showToast(activity.getString(R.string.msg_save_image));
                        break;
                    }
                    case 2: {
                        activity.showToast("图片下载失败");
                        break;
                    }
                }
            }
        }
    }

    /**
     * 下载图片回调接口实现
     */
    private static class DownloadCallback implements com.squareup.okhttp.Callback {

        //弱引用当前Activity
        private final WeakReference<SlideActivity> activityRef;
        /**
         * Stored as the application context so the media-scanner broadcast can still be sent after
         * the activity is gone.
         */
        private final Context appContext;
        /**
         * Index into haowan's photo list; it picks the photo whose tag setting and tags are used
         * when redrawing.
         */
        private final int position;

        public DownloadCallback(SlideActivity activity, Context appContext, int position) {
            activityRef = new WeakReference<SlideActivity>(activity);
            this.appContext = appContext.getApplicationContext();
            this.position = position;
        }

        @Override
        public void onFailure(com.squareup.okhttp.Request request, IOException e) {
            SlideActivity activity = activityRef.get();
            Bundle data = new Bundle();
            Message message = new Message();
            data.putInt("result", 2);
            message.setData(data);
            // Code 2 reaches the handler only while the activity is alive; otherwise the failure
            // is dropped.
            if(activity != null)
                activity.handler.sendMessage(message);
        }

        @Override
        public void onResponse(com.squareup.okhttp.Response response) {
            // Runs on an OkHttp worker thread, so all UI feedback goes through handler instead of
            // calling showToast directly.
            SlideActivity activity = activityRef.get();
            Bundle data = new Bundle();
            Message message = new Message();
            try {
                //获取输入流
                InputStream is = response.body().byteStream();
                //bitmap from io stream
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                //文件存储路径
                String realFileName = ImageUtils.getSaveDir() + ImageUtils.buildFileName(null);
                // The path is ImageUtils.getSaveDir() plus ImageUtils.buildFileName(null); any
                // existing file at that path is deleted and created anew before writing.
                File newFile = new File(realFileName);
                //删除同名文件
                if (newFile.exists())
                    newFile.delete();
                //创建新文件
                boolean flag = newFile.createNewFile();
                // When createNewFile does not report a new file, save failure (0) is reported and
                // nothing is written.
                if (!flag) {
                    data.putInt("result", 0);
                    message.setData(data);
                    if (activity != null)
                        activity.handler.sendMessage(message);
                    return;
                }
                //新建FileOutputStream
                FileOutputStream fos = new FileOutputStream(newFile);
                // saved stays false unless compress reports success, which covers a failed decode
                // (null bitmap), a redraw that returned null and a collected activity.
                boolean saved = false;
                //处理带有标签的图片，添加标签和水印
                if (activity != null) {
                    // Drawing and compressing happen only while the activity is alive. Otherwise
                    // the created file gets no image data, so it is deleted and result 0 is
                    // reported.
                    if (activity.haowan.getPhotos().get(position).isShowTag()) {
                        // Which drawing branch runs depends on the photo's isShowTag at the moment
                        // the download completes.
                        bitmap = activity.drawTagsAndWatermark(activity.haowan.getPhotos().get(position), bitmap);
                        //保存图片
                        if (bitmap != null)
                            saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    } else {
                        //只添加水印
                        bitmap = activity.drawWatermark(bitmap);
                        //保存图片
                        if (bitmap != null)
                            saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    }
                }
                //关闭IO Stream
                fos.close();
                // Streams are closed before the result check; the response body is closed once
                // more in finally whatever the outcome.
                is.close();
                //回收Bitmap资源
                if (bitmap != null)
                    bitmap.recycle();
                // A file that received no image is removed so no empty JPEG is left behind, and
                // code 0 is reported.
                if (!saved) {
                    newFile.delete();
                    data.putInt("result", 0);
                    message.setData(data);
                    if (activity != null)
                        activity.handler.sendMessage(message);
                    return;
                }
                //下载完成后提示系统获取新下载文件
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                // The scan-file broadcast asks the media scanner to index the new JPEG so it shows
                // up in gallery apps; success (1) is reported after it.
                Uri uri = Uri.fromFile(newFile);
                intent.setData(uri);
                if (appContext != null)
                    appContext.sendBroadcast(intent);
                data.putInt("result", 1);
                message.setData(data);
                if (activity != null)
                    activity.handler.sendMessage(message);
            } catch (IOException e) {
                // An IOException while reading the body or creating or writing the file maps to
                // code 2, the same code as a network failure.
                data.putInt("result", 2);
                message.setData(data);
                if (activity != null)
                    activity.handler.sendMessage(message);
            } finally {
                // Closing the body in finally releases the response on every path, including the
                // early returns above.
                try {
                    response.body().close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * 给图片添加水印和标签
     * @param photo
     * @param bitmap
     * @return
     */
    private Bitmap drawTagsAndWatermark(HaowanPhoto photo, Bitmap bitmap) {
        // Copies the decoded image onto a new bitmap of the same size, then draws each text tag
        // and the watermark on it; voice tags are skipped. Any exception, including one from a
        // null input bitmap, yields null, which the caller treats as a failed save.
        Bitmap rBitmap = null;
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            rBitmap = Bitmap.createBitmap(width, height, App.bitmapConfig);
            Canvas canvas = new Canvas(rBitmap);
            canvas.drawBitmap(bitmap, 0, 0, null);

            //遍历标签生成resized VoiceTagView
            Iterator<HaowanTag> tagIterator = photo.getTags().iterator();
            while (tagIterator.hasNext()) {
                HaowanTag tag = tagIterator.next();
                VoiceTagView vTagView;
                if (!tag.isVoice()) {
                    //文字标签带上原始坐标
                    //计算缩放比，原始图片、VoiceTagView在drawBitmap时确保分辨率一致
                    float ratio = (width / (float) photo.getCoordWidth());
                    // ratio maps tag coordinates from the photo's coordinate space to the full
                    // image; ratio2 scales a tag rendered at display size up to the image.
                    // Example: a 1080-wide image with coordWidth 540 gives ratio 2, so a tag at
                    // left 100 lands at x 200; with a 720-wide display ratio2 is 1.5.
                    float ratio2 = (width / (float) getDisplayWidth());

                    vTagView = new VoiceTagView(this, 14, tag.getLabel(),
                            tag.getDirection() == HaowanTag.Direction.POSITIVE ? VoiceTagView.TagDirection.POSITIVE : VoiceTagView.TagDirection.REVERSE);
                    int left = ( int ) (tag.getLeft() * ratio);
                    int top = ( int ) (tag.getTop() * ratio);
                    //HaowanTag.Direction.REVERSE状态下，bitmap添加时需注意偏移left-width
                    if (tag.getDirection() == HaowanTag.Direction.POSITIVE)
                        canvas.drawBitmap(scaleBitmap(CommonUtils.viewToBitmap(vTagView, 0), ratio2), left, top, null);
                    else {
                        // For reverse tags the anchor is the tag's right edge, so the scaled tag
                        // bitmap is shifted left by its own width. Example: left 200 with a
                        // 150-wide tag bitmap draws at x 50.
                        Bitmap bitmap2 = scaleBitmap(CommonUtils.viewToBitmap(vTagView, 0), ratio2);
                        canvas.drawBitmap(bitmap2, left - bitmap2.getWidth(), top, null);
                    }
                }
            }
            //带上水印
            ImageRotator.drawWatermark(canvas, getResources(), haowan.getUser().getUserName(), Integer.toString(haowan.getUser().getId()), height);
            canvas.save(Canvas.ALL_SAVE_FLAG);
            canvas.restore();
        } catch (Exception e) {
            rBitmap = null;
        }
        return rBitmap;
    }

    /**
     * Same copy-and-watermark steps as drawTagsAndWatermark without any tags, also returning null
     * on any exception; the watermark gets the Haowan user's name and id and the image height.
     */
    private Bitmap drawWatermark(Bitmap bitmap) {
        Bitmap rBitmap = null;
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int min = Math.min(width, height);
            rBitmap = Bitmap.createBitmap(width, height, App.bitmapConfig);
            Canvas canvas = new Canvas(rBitmap);
            canvas.drawBitmap(bitmap, 0, 0, null);
            //带上水印
            ImageRotator.drawWatermark(canvas, getResources(), haowan.getUser().getUserName(), Integer.toString(haowan.getUser().getId()), height);
            canvas.save(Canvas.ALL_SAVE_FLAG);
            canvas.restore();
        } catch (Exception e) {
            rBitmap = null;
        }
        return rBitmap;
    }

    /**
     * Returns a new, filtered bitmap scaled by ratio on both axes; example: a 100x40 tag bitmap at
     * ratio 1.5 becomes 150x60.
     */
    private Bitmap scaleBitmap(Bitmap origin, float ratio) {
        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);
        return Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), matrix, true);
    }

    /**
     * 下载事件model
     */
    public static class DownEvent {
        /**
         * Carries an action and the page index it applies to; onEvent acts only on
         * DISPLAY_DOWN_SIGN and ignores every other action.
         */
        private UiAction eventType;
        private int position;

        public DownEvent(UiAction eventType, int position) {
            this.eventType = eventType;
            this.position = position;
        }

        public UiAction getEventType() {
            return eventType;
        }

        public int getPosition() {
            return position;
        }
    }
    /**
     * EventBus事件回调，标记并显示下载按钮
     * @param event
     */
    public void onEvent(DownEvent event) {
        // position indexes pageFlags directly, so it must lie in 0..photoCount-1. Once flagged, a
        // page stays flagged for the activity's lifetime, and the button is shown at once.
        switch (event.getEventType()) {
            case DISPLAY_DOWN_SIGN: {
                int position = event.getPosition();
                pageFlags[position] = 1;
                //显示下载按钮
                mDown.setVisibility(pageFlags[position] == 1 ? View.VISIBLE : View.INVISIBLE);
                break;
            }
            default:
                break;
        }
    }
}
