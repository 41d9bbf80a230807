package fm.lvxing.testing;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a screen as drawn: where each shown view lies, and the controls and texts that a user can't use there
 * (0 px, off the screen, texts drawn over each other, covered so that a touch at their middle reaches another view,
 * a button with no word or picture, a text in the colour of what is drawn behind it, which needs
 * @GraphicsMode(NATIVE)). A list's or pager's rows are filled by code (pictures load late), so only the other controls
 * need a word or picture of their own; a row under a floating button (outside the list) is brought out by scrolling
 * the list, where it can scroll.
 */
public final class Screens {
    private Screens() {
    }

    /** The faults of the activity's window, one line each; each view's size and place too with -Dscreens.dump=true. */
    public static List<String> faults(Activity activity) {
        return faults(activity.getWindow().getDecorView());
    }

    /** The faults of a window (an activity's or a dialog's), given its root view. */
    public static List<String> faults(View root) {
        List<String> out = new ArrayList<>();
        List<TextView> shown = new ArrayList<>();
        walk(root, new Bitmap[1], root, "", out, shown);
        List<TextView> texts = new ArrayList<>();
        List<Rect> boxes = new ArrayList<>();
        for (TextView text : shown) {
            Rect box = letters(text);
            if (box != null) {
                texts.add(text);
                boxes.add(box);
            }
        }
        for (int i = 0; i < texts.size(); i++) {
            for (int j = i + 1; j < texts.size(); j++) {
                Rect both = new Rect();
                if (both.setIntersect(boxes.get(i), boxes.get(j)) && both.width() > 4
                        && both.height() * 4 > Math.min(boxes.get(i).height(), boxes.get(j).height())
                        && !hides(texts.get(i), texts.get(j), both)) {
                    out.add(name(texts.get(i)) + " at " + boxes.get(i).toShortString() + ": its letters lie on " + name(texts.get(j)));
                }
            }
        }
        return out;
    }

    /**
     * Whether the one of the two texts that is drawn later lies, within the part where both are, on something opaque
     * that is drawn after the other (e.g. a pinned bar over a header scrolled under it), so that only it is seen.
     */
    private static boolean hides(View a, View b, Rect both) {
        List<View> upA = new ArrayList<>();
        for (View v = a; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            upA.add(v);
        }
        View belowB = b;
        View common = b.getParent() instanceof View ? (View) b.getParent() : null;
        while (common != null && !upA.contains(common)) {
            belowB = common;
            common = common.getParent() instanceof View ? (View) common.getParent() : null;
        }
        if (common == null) {
            return false;
        }
        View belowA = upA.get(upA.indexOf(common) - 1);
        ViewGroup group = (ViewGroup) common;
        boolean aOnTop = belowA.getZ() != belowB.getZ() ? belowA.getZ() > belowB.getZ()
                : group.indexOfChild(belowA) > group.indexOfChild(belowB);
        for (View v = aOnTop ? a : b; v != common; v = (View) v.getParent()) {
            if (v.getBackground() != null && v.getBackground().getOpacity() == android.graphics.PixelFormat.OPAQUE && place(v).contains(both)) {
                return true;
            }
        }
        return false;
    }

    /** Where the text's letters are drawn, as far as its parents let them show; null where none show. */
    private static Rect letters(TextView text) {
        android.text.Layout lines = text.getLayout();
        if (lines == null) {
            return null;
        }
        float left = Float.MAX_VALUE;
        float right = 0;
        for (int i = 0; i < lines.getLineCount(); i++) {
            left = Math.min(left, lines.getLineLeft(i));
            right = Math.max(right, lines.getLineRight(i));
        }
        Rect at = place(text);
        int x = at.left + text.getTotalPaddingLeft() - text.getScrollX();
        int y = at.top + text.getTotalPaddingTop() - text.getScrollY();
        Rect box = new Rect(x + (int) left, y, x + (int) Math.ceil(right), y + lines.getHeight());
        Rect shown = new Rect();
        return text.getGlobalVisibleRect(shown) && box.intersect(shown) ? box : null;
    }

    /** Checks each shown view under view; collects the shown texts for the check of letters on letters. */
    private static void walk(View view, Bitmap[] drawn, View root, String indent, List<String> out, List<TextView> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        Rect at = place(view);
        if (Boolean.getBoolean("screens.dump")) {
            System.out.println("[view] " + indent + name(view) + " " + at.toShortString() + " " + view.getWidth() + "x" + view.getHeight());
        }
        if (used(view)) {
            String fault = fault(view, drawn, root, at);
            if (fault != null) {
                out.add(name(view) + " at " + at.toShortString() + ": " + fault);
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add((TextView) view);
        }
        if (view instanceof ViewGroup && !(view instanceof WebView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                walk(group.getChildAt(i), drawn, root, indent + "  ", out, texts);
            }
        }
    }

    /**
     * A control, a text or a picture: what a user reads or taps. A toolbar's own title, which it takes from the
     * activity's label, is not the code's: screens whose layout puts its own title in the bar leave it no room.
     */
    private static boolean used(View view) {
        if (view.getParent() instanceof android.support.v7.widget.Toolbar && view.getId() == View.NO_ID && view instanceof TextView) {
            return false;
        }
        if (view.isClickable() && !(view instanceof ViewGroup && !(view.getParent() instanceof View))) {
            return !(view instanceof AbsListView || view instanceof ScrollView || view instanceof ViewPager);
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().length() > 0;
        }
        return view instanceof ImageView && ((ImageView) view).getDrawable() != null;
    }

    private static String fault(View view, Bitmap[] drawn, View root, Rect at) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return "0 px";
        }
        View scroller = scroller(view);
        Rect screen = new Rect(0, 0, root.getWidth(), root.getHeight());
        if (scroller == null) {
            if (!screen.contains(at)) {
                return "off the screen " + screen.toShortString();
            }
        } else if (!Rect.intersects(at, place(scroller)) || !screen.contains(at.centerX(), at.centerY())) {
            return null; // scrolled out of sight (or below a header that scrolls away): the user brings it in
        }
        if (view.isClickable() && visible(view, scroller)) {
            View reached = touched(root, at.centerX(), at.centerY());
            boolean floating = reached != null && scroller != null && !inside(reached, scroller)
                    && (scroller.canScrollVertically(1) || scroller.canScrollVertically(-1));
            if (!floating && (reached == null || !(inside(reached, view) || inside(view, reached)))) {
                return "covered: a touch reaches " + (reached == null ? "nothing" : name(reached));
            }
            if (scroller == null && !(view instanceof TextView && ((TextView) view).getText().length() > 0) && !shows(view)) {
                return "no word or picture";
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            int text = ((TextView) view).getCurrentTextColor();
            if (drawn[0] == null) {
                drawn[0] = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(drawn[0]));
            }
            if (Color.alpha(text) > 0 && unseen(text, drawn[0], at)) {
                return "text in its background's colour #" + Integer.toHexString(text);
            }
        }
        return null;
    }

    /** The view's bounds in its window. */
    public static Rect place(View view) {
        int[] xy = new int[2];
        view.getLocationInWindow(xy);
        return new Rect(xy[0], xy[1], xy[0] + view.getWidth(), xy[1] + view.getHeight());
    }

    private static View scroller(View view) {
        for (ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof AbsListView || p instanceof ScrollView || p instanceof HorizontalScrollView || p instanceof ViewPager
                    || p instanceof android.support.v7.widget.RecyclerView || p instanceof android.support.v4.widget.NestedScrollView) {
                return (View) p;
            }
        }
        return null;
    }

    /** Whether the middle of the view lies within what its scrolling parents show. */
    private static boolean visible(View view, View scroller) {
        Rect at = place(view);
        for (View s = scroller; s != null; s = scroller(s)) {
            if (!place(s).contains(at.centerX(), at.centerY())) {
                return false;
            }
        }
        return true;
    }

    /** The view that a finger put down at x, y reaches: each group's touch target after a down event (then cancelled). */
    public static View touched(View root, float x, float y) {
        long time = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent cancel = MotionEvent.obtain(time, time, MotionEvent.ACTION_CANCEL, x, y, 0);
        try {
            if (!root.dispatchTouchEvent(down)) {
                return null;
            }
            View reached = root;
            while (reached instanceof ViewGroup) {
                Object target = field(ViewGroup.class, "mFirstTouchTarget", reached);
                if (target == null) {
                    break;
                }
                reached = (View) field(target.getClass(), "child", target);
            }
            return reached;
        } finally {
            root.dispatchTouchEvent(cancel);
            down.recycle();
            cancel.recycle();
        }
    }

    private static Object field(Class<?> type, String name, Object of) {
        try {
            Field f = type.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(of);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static boolean inside(View view, View group) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == group) {
                return true;
            }
        }
        return false;
    }

    /** Whether the view or what it holds draws a picture, a text or a coloured shape. */
    private static boolean shows(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        Drawable back = view.getBackground();
        if (back != null && !(back instanceof ColorDrawable && Color.alpha(((ColorDrawable) back).getColor()) == 0)) {
            return true;
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            return true;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0 || text.getHint() != null && text.getHint().length() > 0) {
                return true;
            }
            for (Drawable d : text.getCompoundDrawables()) {
                if (d != null) {
                    return true;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Whether the drawn screen shows nothing apart from the text's colour where the text lies: then its letters can't
     * be told from what is behind them (a text takes only part of its box, so well under all of its pixels).
     */
    private static boolean unseen(int text, Bitmap drawn, Rect at) {
        Rect box = new Rect(at);
        if (!box.intersect(0, 0, drawn.getWidth(), drawn.getHeight())) {
            return false;
        }
        int all = 0;
        int same = 0;
        for (int y = box.top; y < box.bottom; y += 2) {
            for (int x = box.left; x < box.right; x += 2) {
                all++;
                same += close(drawn.getPixel(x, y), text) ? 1 : 0;
            }
        }
        return same > all * 0.97;
    }

    private static boolean close(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b)) + Math.abs(Color.blue(a) - Color.blue(b)) < 60;
    }

    /** The view's class and id name. */
    public static String name(View view) {
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = "#" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = "#" + view.getId();
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return view.getClass().getSimpleName() + id + (text.length() > 30 ? text.substring(0, 28) + "…\"" : text);
    }
}
