/*
 * Gives an activity a one-time layout-ready signal. On the first global layout of the window's
 * decor view, it unregisters itself from that view's tree observer. It then posts a
 * LayoutListenerRunnable to the main looper, and that runnable calls the callback's onLayoutReady.
 */
package fm.lvxing.haowan;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewTreeObserver;

class ActivityLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final BaseActivity activity;
    final BaseActivity.LayoutReadyListener callback;

    ActivityLayoutListener(BaseActivity activity, BaseActivity.LayoutReadyListener callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @SuppressLint("NewApi")
    @Override
    public void onGlobalLayout() {
        //Android 16 after use removeOnGlobalLayoutListener
        final ViewTreeObserver observer = activity.getWindow().getDecorView().getViewTreeObserver();
        // If the observer is gone or no longer alive, the listener returns here without removing
        // itself and without calling the callback.
        if (observer == null || !observer.isAlive()) {
            return;
        }
        // removeOnGlobalLayoutListener exists only from API 16, so older devices take the other
        // branch with the older method name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            observer.removeOnGlobalLayoutListener(this);
        } else {
            observer.removeGlobalOnLayoutListener(this);
        }
        // Posting defers the callback until after the current layout dispatch, so it runs later on
        // the main thread and not inside the observer loop.
        new Handler(Looper.getMainLooper()).post(new LayoutListenerRunnable(this));
    }
}
