package fm.lvxing.testing;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the main looper (PAUSED mode) while background threads answer, until a condition holds.
 */
public final class Wait {
    private Wait() {
    }

    /**
     * Idles the main looper until condition is true; fails after timeoutMs of real time. Each round also moves
     * the looper's clock 10 ms, so frames (layout, drawing) and short delayed posts run.
     */
    public static void until(String what, long timeoutMs, Callable<Boolean> condition) {
        until(what, timeoutMs, condition, null);
    }

    /** As until(what, timeoutMs, condition); on timeout the message also tells what shown returns (e.g. a screen's texts). */
    public static void until(String what, long timeoutMs, Callable<Boolean> condition, Callable<Object> shown) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
            } catch (Exception e) {
                throw new AssertionError(what, e);
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + describe(shown));
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(what, e);
            }
        }
    }

    private static String describe(Callable<Object> shown) {
        try {
            return shown == null ? "" : "; shown: " + shown.call();
        } catch (Exception e) {
            return "; " + e;
        }
    }

    /** Moves the main looper's clock forward (animations, delayed posts), e.g. the splash's 3 s. */
    public static void advance(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }
}
