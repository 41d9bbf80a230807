/*
 * Shows a draggable tag: a LinearLayout holding a one-line label, beside a pulsing dot that sits
 * on the left or right side depending on direction. Voice tags also draw three sound-wave arcs,
 * and they can run a once-per-second countdown in which a Timer, CountdownTask and
 * CountdownHandler change the label through shared package-private fields. Touch handling moves
 * the view by its own layout calls, reports drags and taps to an OnDragListener, and schedules
 * click and long-click runnables that the helper tasks fire. Animation keeps going because every
 * onDraw asks for another redraw.
 */
package fm.lvxing.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import fm.lvxing.domain.entity.HaowanTag;
import fm.lvxing.tejia.R;

import java.util.Locale;
import java.util.Random;
import java.util.Timer;

/**
 * 可拖动的标签view，语音标签带有声波动画和倒计时
 */
public class VoiceTagView2 extends ViewGroup {

    public static int STYLE_1 = 1;
    public static int STYLE_2 = STYLE_1 + 1;
    public static int STYLE_3 = STYLE_2 + 1;
    public static int STYLE_4 = STYLE_3 + 1;
    /**
     * Raw screen coordinates; downX and downY are reset after each accepted move step, so each
     * move shifts the view by the change since the last step.
     */
    int lastX, lastY, downX, downY;
    /**
     * Set once the finger travels more than 6 px from the press point; PerformClickTask reads it
     * to suppress the click.
     */
    boolean moved;
    boolean released;
    private OnDetachedListener detachedListener;
    public boolean voice;
    private Paint paint = new Paint();
    /**
     * The halo around the dot grows one pixel per frame while its alpha drops by 5, and both start
     * over after radius 20.
     */
    private int pulseAlpha = 100;
    private int pulseRadius = 3;
    private VoiceTagView2 selfView = this;
    private boolean pendingFlag = false;
    /**
     * The first redraw waits a random 0 to 999 ms; onDraw then sets it to 50 ms for every later
     * frame.
     */
    private int frameDelay = 50;
    private HaowanTag.Direction direction = HaowanTag.Direction.POSITIVE;
    private RectF pulseBounds = new RectF();
    boolean counting = false;
    /**
     * Counts frames only while counting, decides which wave arcs are visible, and starts over at
     * 20.
     */
    private int pulseTick = 0;
    /**
     * Seconds left; CountdownHandler lowers it once per timer tick.
     */
    int countdown;
    TextView label;
    Timer countdownTimer;
    /**
     * Length in seconds, shown with a trailing " and used as the starting countdown.
     */
    int duration = 0;
    private Thread worker = null;
    private boolean movable = true;
    private long pressTime;
    private OnDragListener dragListener;
    private String soundSrc;
    /**
     * The helper tasks read and write this view's package-private fields directly, so those fields
     * are shared state between them.
     */
    Runnable clickTask = new PerformClickTask(this);
    Runnable longClickTask = new LongClickTask(this);
    /**
     * The no-argument Handler constructor binds to the constructing thread's looper, so countdown
     * label updates run on that thread.
     */
    Handler countdownHandler = new CountdownHandler(this);
    private SharedPreferences preferences;
    private LinearLayout container;

    public interface OnDragListener {
        int checkDragBounds(int left, int top, int right, int bottom);

        void onDrop(int x, int y, View v);

        void onDragStart(int x, int y);

        void onTap(int x, int y, View v);
    }

    public interface OnDetachedListener {
        void onDetached();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (detachedListener != null) {
            detachedListener.onDetached();
        }
    }

    public void setDetachedAction(OnDetachedListener aListener) {
        detachedListener = aListener;
    }

    @SuppressLint("NewApi")
    public VoiceTagView2(Context context, String content, boolean voiceType, int textSize, HaowanTag.Direction direct) {
        super(context);
        preferences = context.getSharedPreferences("config",
                Context.MODE_PRIVATE);
        Random random = new Random();
        // Gives each tag a random delay before its first animation frame.
        frameDelay = random.nextInt(1000);
        this.setBackgroundColor(getResources().getColor(R.color.haowan_tag_bg_color));
        this.container = new LinearLayout(context);
        this.container.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        this.container.setBackgroundResource(R.drawable.tag_custom_background_left_8);
        this.voice = voiceType;
        // Must come after container and voice are set, because setDirect changes the container's
        // background and its voice-dependent padding.
        setDirect(direct);
        // View.setAlpha exists only from API 11, so older devices keep the container fully opaque.
        if (Build.VERSION.SDK_INT >= 11) {
            this.container.setAlpha((float)0.7);
        }

        this.container.setGravity(Gravity.CENTER_VERTICAL);
        this.container.setOrientation(LinearLayout.HORIZONTAL);
        // This padding replaces the one setDirect just applied, so a voice tag starts with 90 px
        // on the left in either direction; only later setDirect or toggleDirection calls apply the
        // reverse-voice padding.
        if (this.voice) {
            this.container.setPadding(90, 0, 10, 0);
        } else if(direct == HaowanTag.Direction.REVERSE){
            this.container.setPadding(10, 0, 40, 0);
        }
        else {
            this.container.setPadding(40, 0, 10, 0);
        }

        this.label = new TextView(context);
        this.label.setTextColor(Color.WHITE);
        this.label.setText(content);
        this.label.setTextSize(textSize);
        this.label.setMaxLines(1);
        this.label.setLines(1);
        this.label.setEllipsize(TextUtils.TruncateAt.END);
        this.label.setGravity(Gravity.CENTER_VERTICAL);
        this.container.addView(label);
        this.addView(this.container);
    }

    /**
     * Applies the background and padding that match the direction and whether the tag is a voice
     * tag.
     */
    public void setDirect(HaowanTag.Direction direction) {
        this.direction = direction;
        if (direction == HaowanTag.Direction.REVERSE) {
            this.container.setBackgroundResource(R.drawable.tag_custom_background_right_8);
            if (this.voice) {
                this.container.setPadding(70, 0, 40, 0);
            } else {
                this.container.setPadding(10, 0, 40, 0);
            }
        } else {
            this.container.setBackgroundResource(R.drawable.tag_custom_background_left_8);
            if (this.voice) {
                this.container.setPadding(90, 0, 10, 0);
            } else {
                this.container.setPadding(40, 0, 10, 0);
            }
        }

        // A new listener is added on each call, toggleDirection included.
        this.addOnLayoutChangeListener(new DirectionLayoutChangeListener(this));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int y;
        int x;
        // Integer division already rounds down, so both branches give the same centre; height 41
        // gives y = 20.
        if (getHeight() % 2 > 0) {
            y = (getHeight() - 1) / 2;
        } else {
            y = getHeight() / 2;
        }
        // The dot is centred 30 px from the side given to it by onMeasure and onLayout, which
        // leave it a 60 px strip.
        if (this.direction == HaowanTag.Direction.REVERSE) {
            x = getWidth() - 30;
        } else {
            x = 30;
        }
        if (this.voice) {
            this.paint.setColor(Color.WHITE);
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setStrokeWidth(5);
            this.paint.setAntiAlias(true);
            this.paint.setAlpha(255);
            // The arcs start at 80 px when the dot is on the left, clear of the dot, and at 10 px
            // otherwise.
            if (this.direction == HaowanTag.Direction.POSITIVE) {
                this.pulseBounds.left = 80;
            } else {
                this.pulseBounds.left = 10;
            }

            // Each later arc is wider and uses a smaller vertical margin (height/3, /5, /7), so
            // the three arcs fan outward.
            int margin = getHeight() / 3;
            this.pulseBounds.top = margin;
            this.pulseBounds.right = this.pulseBounds.left + 30;
            this.pulseBounds.bottom = getHeight() - margin;
            canvas.drawArc(pulseBounds, 315, 90, false, paint);
            // While counting, the second arc shows after frame 8 and the third after frame 16, so
            // the waves build up over a 20-frame cycle; when not counting, all three always show.
            if (!this.counting || this.pulseTick > 8) {
                margin = getHeight() / 5;
                this.pulseBounds.top = margin;
                this.pulseBounds.right = this.pulseBounds.left + 40;
                this.pulseBounds.bottom = getHeight() - margin;
                canvas.drawArc(pulseBounds, 320, 80, false, paint);
            }

            if (!this.counting || this.pulseTick > 16) {
                margin = getHeight() / 7;
                this.pulseBounds.top = margin;
                this.pulseBounds.right = this.pulseBounds.left + 50;
                this.pulseBounds.bottom = getHeight() - margin;
                canvas.drawArc(pulseBounds, 315, 90, false, paint);
            }

            if (this.pulseTick >= 20) {
                this.pulseTick = 0;
            }
        }

        this.paint.setColor(Color.WHITE);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);
        this.paint.setAlpha(this.pulseAlpha);
        canvas.drawCircle(x, y, this.pulseRadius + 10, this.paint);
        // setColor with opaque white puts alpha back to 255, so the inner dot stays solid while
        // only the halo fades.
        this.paint.setColor(Color.WHITE);
        canvas.drawCircle(x, y, 10, this.paint);
        // From radius 0 and alpha 100 the halo reaches alpha 0 at radius 20, when its drawn radius
        // is 30; the next frame resets it.
        this.pulseRadius++;
        this.pulseAlpha -= 5;
        if (this.pulseRadius > 20) {
            this.pulseRadius = 0;
            this.pulseAlpha = 100;
        }

        if (this.counting) {
            this.pulseTick++;
        }

        // Asks for the next frame, which keeps the animation running for as long as the view is
        // drawn.
        postInvalidateDelayed(this.frameDelay);
        if (this.frameDelay != 50) {
            this.frameDelay = 50;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Children must have MarginLayoutParams for the casts below; the generateLayoutParams
        // overrides and the container's LinearLayout params both meet this.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int width = 0;
        int height = 0;
        int childCount = getChildCount();

        for (int i = 0; i < childCount; ++i) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            int childWidthFixed = childWidth + lp.leftMargin + lp.rightMargin;
            int childHeightFixed = lp.topMargin + lp.bottomMargin + childHeight;
            // Widths add up because onLayout places the children side by side, while height is the
            // tallest child.
            width += childWidthFixed;
            height = Math.max(height, childHeightFixed);
        }

        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        }

        // extra room for the indicator dot
        this.setMeasuredDimension(width + 60, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = this.getChildCount();

        if (this.direction == HaowanTag.Direction.POSITIVE) {
            int offset = 0;

            for (int i = 0; i < childCount; ++i) {
                View child = this.getChildAt(i);
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                int left;
                int top;
                int right;
                int bottom;
                if (i > 0) {
                    left = offset + lp.leftMargin;
                    top = lp.topMargin;
                    right = childWidth + left;
                    bottom = childHeight + top;
                    offset += right;
                } else {
                    // the first child leaves room for the indicator dot
                    left = 60;
                    top = lp.topMargin;
                    right = childWidth + 60;
                    bottom = childHeight + top;
                    offset = right;
                }
                child.layout(left, top, right, bottom);
            }
        } else {
            int offset = 0;

            for (int i = 0; i < childCount; ++i) {
                View child = this.getChildAt(i);
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                // In reverse, children start at x = 0 and the extra 60 px lies on the right, where
                // the dot sits at width - 30.
                int left = lp.leftMargin + offset;
                int top = lp.topMargin;
                int right = childWidth + left;
                offset += right;
                child.layout(left, top, right, childHeight + top);
            }
        }
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ViewGroup.MarginLayoutParams(this.getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new ViewGroup.MarginLayoutParams(p);
    }

    /**
     * Views added through this overload are dropped; the constructor uses addView(View) instead.
     */
    @Override
    public void addView(View child, int width, int height) {
    }

    public void setIsMayMove(boolean e) {
        this.movable = e;
    }

    public void setOnDragListener(OnDragListener listener) {
        this.dragListener = listener;
    }

    public HaowanTag.Direction toggleDirection() {
        if (this.direction == HaowanTag.Direction.POSITIVE) {
            this.direction = HaowanTag.Direction.REVERSE;
        } else {
            this.direction = HaowanTag.Direction.POSITIVE;
        }

        // Applies the background and padding for the new direction again; invalidate then redraws
        // the dot on the other side.
        this.setDirect(this.direction);
        this.invalidate();
        return this.direction;
    }

    public HaowanTag.Direction getDirection() {
        return this.direction;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Calls onDragStart when movable, which is true by default, so a drag listener has
                // to be set before a movable tag is touched.
                lastX = downX = (int) event.getRawX();
                lastY = downY = (int) event.getRawY();
                moved = false;
                released = false;
                pressTime = System.currentTimeMillis();
                // A click task still pending from an earlier press is cancelled before both
                // runnables are scheduled again.
                removeCallbacks(clickTask);
                postDelayed(longClickTask, 800);
                postDelayed(clickTask, 450);
                if (movable) {
                    dragListener.onDragStart(lastX, lastY);
                }

                break;
            case MotionEvent.ACTION_UP:
                released = true;
                removeCallbacks(longClickTask);
                // Only the long click is cancelled here, so a press of under 200 ms reports onTap
                // now and, if it did not move, also a click when the 450 ms task runs.
                if ((System.currentTimeMillis() - pressTime) < 200) {
                    dragListener.onTap(selfView.getLeft(), selfView.getTop(), this);
                } else {
                    if (movable) {
                        dragListener.onDrop(selfView.getLeft(), selfView.getTop(), this);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                lastX = x;
                lastY = y;
                // A move of more than 6 px in either axis counts as a drag and cancels both the
                // click and the long click.
                if (Math.abs(lastX - downX) > 6 || Math.abs(lastY - downY) > 6) {
                    moved = true;
                    removeCallbacks(longClickTask);
                    removeCallbacks(clickTask);
                }
                if (movable) {
                    // dx and dy are measured from the last accepted position, so moving from raw x
                    // 100 to 110 shifts the view 10 px and makes 110 the new base.
                    int dx = x - downX;
                    int dy = y - downY;
                    int left = selfView.getLeft() + dx;
                    int right = selfView.getRight() + dx;
                    int top = selfView.getTop() + dy;
                    int bottom = selfView.getBottom() + dy;
                    // A positive result rejects the move; the base is not updated, so the next
                    // move event tries the whole offset again.
                    if (dragListener.checkDragBounds(left, top, right, bottom) > 0) {
                        invalidate();
                    } else {
                        selfView.layout(left, top, right, bottom);
                        downX = (int) event.getRawX();
                        downY = (int) event.getRawY();
                    }
                }
                break;
        }
        // Consuming every event makes this view receive the whole gesture.
        return true;
    }

    /**
     * Starting schedules ticks 1 s apart after a 1 s delay. Stopping only clears counting; the
     * next tick then sees it, restores the duration and cancels that Timer.
     */
    public void toggleCountdown() {
        if (voice) {
            if (counting) {
                counting = false;
                label.setText(String.format(Locale.getDefault(), "%02d\"", duration));
            } else {
                counting = true;
                countdown = duration;
                countdownTimer = new Timer();
                CountdownTask task = new CountdownTask(this);
                countdownTimer.schedule(task, 1000, 1000);
            }
        }
    }

    public void resetCountdown() {
    }

    public void showLength() {
        if (voice) {
            counting = false;
            // Unlike the countdown display this has no zero padding, so 5 seconds shows as 5" and
            // not 05".
            label.setText(duration + "\"");
            invalidate();
        }
    }

    /**
     * Only clears the flag; the running Timer is cancelled by CountdownHandler on its next tick.
     */
    public void stopCountdown() {
        if (voice) {
            counting = false;
        }
    }

    /**
     * Returns the text shown right now, which during a countdown is the remaining time and not the
     * original content.
     */
    public String getLabel() {
        return label.getText().toString();
    }

    public void setSoundSrc(String src) {
        this.soundSrc = src;
    }

    public String getSoundSrc() {
        return this.soundSrc;
    }

    public void setLength(int length) {
        this.duration = length;
    }

    public int getLength() {
        return this.duration;
    }
}
