/*
 * Draws a tag bubble showing either a text label or a voice clip's length, with a pulsing dot and,
 * for voice tags, sound-wave arcs. Voice tags share one static MediaPlayer and AudioManager, and
 * the static current field records which tag owns playback; play() toggles it, playing from the
 * disk audio cache or downloading into the cache first. Once a clip starts, a Timer ticks each
 * second into CountdownHandler on the main thread, which counts the label down, animates the arcs
 * and ends playback state at zero. Detaching the owner or calling stop() pauses the player,
 * releases focus and clears current.
 */
package fm.lvxing.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import fm.lvxing.tejia.R;
import fm.lvxing.util.CommonUtils;
import fm.lvxing.util.StringUtils;
import fm.lvxing.util.cache.AudioCache;
import fm.lvxing.util.cache.DiskCache;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class VoiceTagView extends ViewGroup {

    public enum TagDirection {
        POSITIVE, REVERSE
    }

    public enum TagType {
        TEXT, VOICE;
    }

    /**
     * The tag whose clip is playing or downloading, or null; compared by play(), the download
     * callback and onDetachedFromWindow.
     */
    public static VoiceTagView current;
    static AudioManager audioManager;
    static AudioManager.OnAudioFocusChangeListener focusListener = new AudioFocusListener();
    /**
     * One player for all tags, created on first play(); its completion listener is attached only
     * then.
     */
    private static MediaPlayer mediaPlayer;
    private Timer timer;
    private Context context;
    private TagType tagType = TagType.TEXT;
    private TextView label;
    private LinearLayout container;
    private TagDirection direction = TagDirection.POSITIVE;
    private int duration;
    private String content;
    private Paint paint = new Paint();
    private RectF arcRect = new RectF();
    /**
     * alpha and waveStep drive the outer pulsing ring: each frame widens its radius by 1 and fades
     * it by 5 until waveStep passes 20, then both reset.
     */
    private int alpha = 100;
    private int waveStep = 3;
    /**
     * Random first-frame delay under a second so tags on screen do not pulse in step; after the
     * first frame it drops to 50 ms.
     */
    private int frameDelay = new Random().nextInt(1000);
    private CountdownTask task;
    private CountdownHandler handler;
    /**
     * playing and waveLevel are written by CountdownHandler and read in onDraw to choose how many
     * arcs show.
     */
    private boolean playing = false;
    private int waveLevel = 0;

    /**
     * Voice tag: content is the clip's URL and cache key, duration its length in seconds, shown as
     * the label; direction stays POSITIVE.
     */
    public VoiceTagView(Context context, int textSize, String content, int duration) {
        super(context);
        this.context = context;
        this.content = content;
        this.duration = duration;

        this.tagType = TagType.VOICE;
        buildViews(textSize);
    }

    /**
     * Text tag: content is shown as the label, and direction picks the background and the side
     * holding the dot.
     */
    public VoiceTagView(Context context, int textSize, String content, TagDirection direction) {
        super(context);
        this.context = context;
        this.content = content;
        this.direction = direction;

        this.tagType = TagType.TEXT;
        buildViews(textSize);
    }

    /**
     * Stops the shared player for any focus change.
     */
    static void stopPlayer(int focusChange) {
        mediaPlayer.stop();
    }

    @Override
    public void addView(View child, int width, int height) {
        // Adding a child with an explicit size is ignored.
    }

    /**
     * Builds the single child, a horizontal LinearLayout holding a one-line ellipsized white
     * label. tagType and direction must be set first, since background and padding depend on them;
     * the wider left padding on voice tags leaves room for the arcs drawn in onDraw.
     */
    private void buildViews(int textSize) {
        frameDelay = new Random().nextInt(1000);
        this.setBackgroundColor(getResources().getColor(R.color.haowan_tag_bg_color));

        container = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(lp);

        container.setBackgroundResource(direction == TagDirection.POSITIVE ? R.drawable.tag_custom_background_left_8 : R.drawable
                .tag_custom_background_right_8);
        // View.setAlpha exists from API 11, so older devices keep the container opaque.
        if (Build.VERSION.SDK_INT >= 11) {
            container.setAlpha(0.7f);
        }
        if (direction == TagDirection.POSITIVE) {
            if (tagType == TagType.TEXT)
                container.setPadding(40, 0, 10, 0);
            else
                container.setPadding(90, 0, 10, 0);
        } else {
            if (tagType == TagType.TEXT)
                container.setPadding(10, 0, 40, 0);
            else
                container.setPadding(70, 0, 40, 0);
        }
        container.setGravity(Gravity.CENTER_VERTICAL);
        container.setOrientation(LinearLayout.HORIZONTAL);

        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setText(getTagLabel());
        label.setTextSize(textSize);
        label.setMaxLines(1);
        label.setLines(1);
        label.setEllipsize(TextUtils.TruncateAt.END);
        label.setGravity(Gravity.CENTER_VERTICAL);
        label.setPadding(0, 0, CommonUtils.dipToPxInt(context, 4.0F), 0);

        container.addView(label);
        super.addView(container);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int indicatorY = getHeight() % 2 > 0 ? (getHeight() - 1) / 2 : getHeight() / 2;
        // The dot sits 30px in from the pointer side: x 30 for POSITIVE, width minus 30 for
        // REVERSE.
        int indicatorX = 30;
        if (direction == TagDirection.REVERSE) {
            indicatorX = getWidth() - 30;
        }

        if (tagType == TagType.VOICE) {
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(5);
            paint.setAntiAlias(true);
            paint.setAlpha(255);
            // The arcs open rightwards around 0 degrees and nest: the inner box spans the middle
            // third of the height, the next starts at one fifth, the outer at one seventh.
            arcRect.left = direction == TagDirection.POSITIVE ? 80 : 10;
            arcRect.top = getHeight() / 3;
            arcRect.right = arcRect.left + 30;
            arcRect.bottom = getHeight() - getHeight() / 3;

            canvas.drawArc(arcRect, 315, 90, false, paint);

            // Idle tags show all three arcs; while playing, the middle arc shows at waveLevel 1 or
            // 2 and the outer only at 2, cycling each second.
            if (!playing || waveLevel > 0) {
                arcRect.top = getHeight() / 5;
                arcRect.right = arcRect.left + 40;
                arcRect.bottom = getHeight() - getHeight() / 5;

                canvas.drawArc(arcRect, 320, 80, false, paint);
            }

            if (!playing || waveLevel > 1) {
                arcRect.top = getHeight() / 7;
                arcRect.right = arcRect.left + 50;
                arcRect.bottom = getHeight() - getHeight() / 7;

                canvas.drawArc(arcRect, 315, 90, false, paint);
            }
        }

        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setAlpha(alpha);
        // Translucent ring first, then an opaque dot of radius 10 on top; setColor(Color.WHITE)
        // restores full alpha.
        canvas.drawCircle(indicatorX, indicatorY, 10 + waveStep, paint);

        paint.setColor(Color.WHITE);
        canvas.drawCircle(indicatorX, indicatorY, 10, paint);

        // Example: from step 3 and alpha 100, after 18 frames step is 21 and alpha 10, so both
        // reset to 0 and 100.
        waveStep++;
        alpha -= 5;
        if (waveStep > 20) {
            waveStep = 0;
            alpha = 100;
        }

        // Each draw schedules the next, so the pulse keeps running while the view is drawn.
        postInvalidateDelayed(frameDelay);
        if (frameDelay != 50)
            frameDelay = 50;
    }

    public TagDirection getTagDirection() {
        return direction;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the children's widths plus margins, or the exact spec, plus 60px for the dot;
        // height is the tallest child or the exact spec. A 200 by 48 container under AT_MOST specs
        // measures 260 by 48.
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int widthLayout = 0;
        int heightLayout = 0;
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            int width = childView.getMeasuredWidth();
            int height = childView.getMeasuredHeight();
            // The cast holds for the container because LinearLayout.LayoutParams extends
            // MarginLayoutParams.
            MarginLayoutParams lp = (MarginLayoutParams) childView
                    .getLayoutParams();
            int childWidth = width + lp.leftMargin + lp.rightMargin;
            int childHeight = height + lp.topMargin + lp.bottomMargin;
            widthLayout += childWidth;
            heightLayout = Math.max(heightLayout, childHeight);
        }

        int measureWidth = 60 + (widthMode == MeasureSpec.EXACTLY ? widthSize : widthLayout);
        int measureHeight = heightMode == MeasureSpec.EXACTLY ? heightSize : heightLayout;

        setMeasuredDimension(measureWidth, measureHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // POSITIVE tags start children at x 60, leaving the measured 60px strip on the left for
        // the dot; REVERSE tags start at 0, so that strip falls on the right.
        int childCount = getChildCount();
        int left = 0;
        if (direction == TagDirection.POSITIVE) {
            left = 60;
            for (int index = 0; index < childCount; index++) {
                View view = getChildAt(index);
                int childWidth = view.getMeasuredWidth();
                int childHeight = view.getMeasuredHeight();
                MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();
                if (index > 0) {
                    int x = left + lp.leftMargin;
                    int y = lp.topMargin;
                    int width = x + childWidth;
                    int height = y + childHeight;
                    view.layout(x, y, width, height);
                    left += width;
                } else {
                    int x = left;
                    int y = lp.topMargin;
                    int width = x + childWidth;
                    int height = y + childHeight;
                    view.layout(x, y, width, height);
                    left = width;
                }
            }
        } else {
            for (int index = 0; index < childCount; index++) {
                View view = getChildAt(index);
                int childWidth = view.getMeasuredWidth();
                int childHeight = view.getMeasuredHeight();
                MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();
                int x = left + lp.leftMargin;
                int y = lp.topMargin;
                int width = x + childWidth;
                int height = y + childHeight;
                view.layout(x, y, width, height);
                left += width;
            }
        }
    }

    /**
     * MarginLayoutParams in all three factories, so onMeasure and onLayout can read margins from
     * children given generated params.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * Only the owning tag releases the player, timer and focus on leaving the window; other tags
     * change nothing.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (current != null && current.equals(this)) {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            audioManager.abandonAudioFocus(focusListener);
            if (timer != null)
                timer.cancel();
            playing = false;
            current = null;
        }
    }

    /**
     * True when the cache holds a file for this URL and playback was attempted; a miss or an
     * IOException opening the cache returns false, so play() downloads instead.
     */
    private boolean playCachedFile(String url) {
        try {
            AudioCache cache = new AudioCache(context, "audio");
            String localFile = cache.getFilePath(url);
            if (!StringUtils.isEmpty(localFile)) {
                playFile(localFile);
                return true;
            }
        } catch (IOException ee) {
        }
        return false;
    }

    /**
     * Tapping the owner stops it; tapping another tag stops the owner and starts this one. With A
     * playing, A.play() pauses, resets A's label, releases focus and returns; B.play() does the
     * same reset, makes B current, requests focus and plays B from cache or after download.
     */
    public void play() {
        if (current != null) {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            // The previous owner's state is reset only if its clip started a timer; a tag still
            // downloading has none.
            if (current.timer != null) {
                current.timer.cancel();
                current.playing = false;
                current.label.setText(current.getTagLabel());
            }

            if (current.equals(this)) {
                audioManager.abandonAudioFocus(focusListener);
                current = null;
                return;
            }
        }

        current = this;
        // First play creates the shared player and fetches the AudioManager every later call
        // relies on.
        if (mediaPlayer == null) {
            audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setLooping(false);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(new CompletionListener(this));
        }
        // Transient focus for a short clip; when the request fails, no cache lookup or download
        // happens.
        int result = audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        if (result != AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
            // Created here, on the thread running play(), so countdown messages are handled there.
            if (handler == null) {
                handler = new CountdownHandler(this);
            }
            // On a cache miss, content is downloaded as a URL. DownloadCallback stores it and then
            // plays it from the cache if this tag is still current.
            if (!playCachedFile(content)) {
                com.squareup.okhttp.OkHttpClient client = new com.squareup.okhttp.OkHttpClient();
                com.squareup.okhttp.Request request = new com.squareup.okhttp.Request.Builder().url(content).build();
                client.newCall(request).enqueue(new DownloadCallback(this));
            }
        }
    }

    /**
     * reset() clears any clip the shared player still holds; prepare() is synchronous, so the file
     * is ready before start().
     */
    private void playFile(String file) {
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(file);
            mediaPlayer.prepare();
            mediaPlayer.start();

            // A new Timer per clip, since a cancelled Timer cannot schedule again; ticks begin
            // after one second and repeat every second.
            timer = new Timer();
            handler.restart(duration);
            task = new CountdownTask(handler);
            timer.schedule(task, 1000, 1000);
        } catch (Exception e) {
            audioManager.abandonAudioFocus(focusListener);
        }
    }

    /**
     * Stops whatever the shared player holds and clears current, whether or not this tag owns
     * playback.
     */
    public void stop() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        audioManager.abandonAudioFocus(focusListener);
        if (timer != null)
            timer.cancel();
        playing = false;
        label.setText(getTagLabel());
        current = null;
    }

    public String getTagLabel() {
        // Text tags show content; voice tags show seconds and a double quote, so duration 12 gives
        // 12".
        return tagType == TagType.TEXT ? content : String.format("%d\"", duration);
    }

    public String getContent() {
        return content;
    }

    public TagType getmTagType() {
        return tagType;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Counts a clip down once per tick, holding the tag weakly so a queued message cannot keep a
     * removed view alive.
     */
    private static class CountdownHandler extends Handler {
        private final WeakReference<VoiceTagView> tagRef;
        private int duration;
        private int passedTime;

        public CountdownHandler(VoiceTagView tag) {
            this.tagRef = new WeakReference<VoiceTagView>(tag);
            this.duration = tag.duration;
            this.passedTime = 0;
        }

        /**
         * Called by playFile before each clip so a replay counts from the full duration again.
         */
        public void restart(int duration) {
            passedTime = 0;
            this.duration = duration;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            VoiceTagView tag = tagRef.get();
            if (tag != null) {
                // Example: duration 3 shows 2" at waveLevel 1, then 1" at level 2; the third tick
                // reaches 0, restoring the label to 3" from the tag's own duration and ending the
                // arcs.
                duration--;
                passedTime++;
                if (duration <= 0) {
                    tag.label.setText(tag.getTagLabel());
                    tag.playing = false;
                    tag.invalidate();
                    // Clearing current means a later tap on this tag starts it again instead of
                    // acting as a stop.
                    VoiceTagView.current = null;
                    tag.timer.cancel();
                } else {
                    tag.label.setText(String.format(Locale.getDefault(), "%d\"", duration));
                    tag.waveLevel = passedTime % 3;
                    tag.playing = true;
                    tag.invalidate();
                }
            }
        }
    }

    /**
     * Receives the clip on the network thread; context and tag are held weakly and the URL copied,
     * so a collected tag ends the callback early.
     */
    private static class DownloadCallback implements com.squareup.okhttp.Callback {
        private WeakReference<VoiceTagView> tagRef;
        private WeakReference<Context> contextRef;
        private String content;

        public DownloadCallback(VoiceTagView tag) {
            contextRef = new WeakReference<Context>(tag.context);
            tagRef = new WeakReference<VoiceTagView>(tag);
            content = tag.content;
        }

        @Override
        public void onFailure(com.squareup.okhttp.Request request, IOException e) {
            //do nothing
        }

        @Override
        public void onResponse(com.squareup.okhttp.Response response) {
            Context context = contextRef.get();
            if (context == null) {
                return;
            }
            VoiceTagView tag = tagRef.get();
            if (tag == null) {
                return;
            }
            try {
                if (!response.isSuccessful()) {
                    response.body().close();
                    // Nothing plays, so the focus play() took is given back while no other tag took it.
                    tag.post(new Runnable() {
                        @Override
                        public void run() {
                            if (current == tag) {
                                audioManager.abandonAudioFocus(focusListener);
                            }
                        }
                    });
                    return;
                }
                byte buffer[];
                InputStream input;
                OutputStream output;
                AudioCache cache = new AudioCache(context, "audio");
                // When edit() returns null, nothing is written or played.
                DiskCache.CacheEditor editor = cache.edit(content);
                if (editor != null) {
                    input = response.body().byteStream();
                    BufferedInputStream bis = new BufferedInputStream(input);
                    // 设置1024字节的读取
                    buffer = new byte[1024];
                    int len = 0;
                    output = editor.newOutputStream(0);
                    try {
                        // Copies the body in 1 KB chunks; a read or write error aborts the edit
                        // and rethrows to the outer catch, and the input is closed either way.
                        while ((len = bis.read(buffer)) != -1) {
                            output.write(buffer, 0, len);
                        }
                    } catch (IOException e) {
                        editor.abort();
                        throw e;
                    } finally {
                        bis.close();
                    }
                    // Commit and flush finish before the post below, so playCachedFile finds the
                    // new entry.
                    editor.commit();
                    cache.flush();
                    // This runs on the network thread: the sound plays on the main thread, and only
                    // if no tap or stop has moved current off this tag while it downloaded.
                    tag.post(new Runnable() {
                        @Override
                        public void run() {
                            if (current == tag) {
                                tag.playCachedFile(content);
                            }
                        }
                    });
                    return;
                }
            } catch (IOException e1) {
            }
        }

    }

    /**
     * Runs on the Timer's background thread, so it only sends a message and leaves view updates to
     * CountdownHandler.
     */
    private static class CountdownTask extends TimerTask {
        private CountdownHandler handler;

        public CountdownTask(CountdownHandler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            handler.sendEmptyMessage(1);
        }
    }
}
