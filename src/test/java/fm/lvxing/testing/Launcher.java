package fm.lvxing.testing;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.function.Predicate;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the launcher does and follows the activities it opens; reads what a screen shows.
 * Each test gets a new App, but static fields of app classes keep their values from earlier tests in the
 * same sandbox (e.g. util.UserLocation's instance, so a later test sees no new location fix).
 */
public final class Launcher {
    private Launcher() {
    }

    /** The launcher's intent for this package (MAIN/LAUNCHER from the manifest), built and shown. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        }
        return start(intent);
    }

    /** Builds and shows (create, start, resume, visible) the activity the intent names. */
    public static Activity start(Intent intent) {
        try {
            ComponentName component = intent.getComponent();
            Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the looper until from starts another activity (at most timeoutMs of its clock), then starts that one. */
    public static Activity next(Activity from, long timeoutMs) {
        long waited = 0;
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent == null && waited < timeoutMs) {
            Wait.advance(Duration.ofMillis(100));
            waited += 100;
            intent = shadowOf(from).getNextStartedActivity();
        }
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity in " + timeoutMs + " ms");
        }
        return start(intent);
    }

    /** Texts of the shown TextViews under the activity's window, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /**
     * Taps the middle of the view where it is drawn: touch down and up go to its window at that point,
     * so the tap reaches whatever is on top there. Fails when the view is not shown or has no size. A pager that
     * holds the view first brings its page to rest, and a pending layout is done (a list drops taps on rows whose data
     * changed until it is laid out again), as a user waits for a page to slide in.
     */
    public static void tap(View view) {
        if (!atRest(view) || view.getRootView().isLayoutRequested()) {
            Wait.until("the page holding " + view + " at rest and laid out", 5000, () -> atRest(view) && !view.getRootView().isLayoutRequested());
        }
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("not drawn: " + view + " " + view.getWidth() + "x" + view.getHeight());
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long time = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Whether each pager holding the view has its page at rest. A page slides in as frames are drawn, and no frame
     * is drawn here, so this moves each such pager on as a drawn frame does.
     */
    private static boolean atRest(View view) {
        boolean rest = true;
        for (ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof ViewPager) {
                ViewPager pager = (ViewPager) p;
                pager.computeScroll();
                rest &= pager.getScrollX() == pager.getCurrentItem() * (pager.getWidth() + pager.getPageMargin());
            }
        }
        return rest;
    }

    /**
     * Stops a login screen's resend countdown: its Timer ticks for 60 s past the end of the test, and a tick that
     * reaches the next test's looper before that test's app is set up lays out the old screen and fails.
     */
    public static void endCountdown(Activity login) {
        try {
            Field timer = login.getClass().getDeclaredField("countdownTimer");
            timer.setAccessible(true);
            if (timer.get(login) != null) {
                ((Timer) timer.get(login)).cancel();
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The row count the list's adapter tells it of through its notices, from now on, as RecyclerView keeps it. */
    public static int[] toldCount(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        int[] count = {adapter.getItemCount()};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                count[0] = adapter.getItemCount();
            }

            @Override
            public void onItemRangeInserted(int start, int n) {
                count[0] += n;
            }

            @Override
            public void onItemRangeRemoved(int start, int n) {
                count[0] -= n;
            }
        });
        return count;
    }

    /** The first view under view, in layout order, that match takes; hidden views and what they hold are skipped. */
    public static View find(View view, Predicate<View> match) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Writes the screen, once its pictures and page scrolls settle, to the folder given by -Dshots.dir (nothing without it). */
    public static void shot(Activity activity, String name) throws IOException {
        String dir = System.getProperty("shots.dir");
        if (dir != null) {
            long end = System.currentTimeMillis() + 1500;
            Wait.until("the screen settles", 5000, () -> System.currentTimeMillis() > end);
            screenshot(activity, new File(dir, name + ".png"));
        }
    }

    /** Draws the window into a PNG file (pixels need @GraphicsMode(NATIVE)). */
    public static File screenshot(Activity activity, File png) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        png.getAbsoluteFile().getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(png);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
        return png;
    }
}
