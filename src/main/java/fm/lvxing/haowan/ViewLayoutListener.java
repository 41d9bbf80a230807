/*
 * A one-time layout watcher for a single view. On the view's first global layout, it removes
 * itself from the view's tree observer and posts a ViewLayoutRunnable to the main looper, which
 * calls the callback's onReady.
 */
package fm.lvxing.haowan;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

class ViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final View view;
    final BaseFragment fragment;
    final BaseFragment.ViewLayoutCallback callback;

    ViewLayoutListener(BaseFragment fragment, View view, BaseFragment.ViewLayoutCallback callback) {
        this.fragment = fragment;
        this.view = view;
        this.callback = callback;
    }

    @SuppressLint("NewApi")
    @Override
    public void onGlobalLayout() {
        final ViewTreeObserver observer = view.getViewTreeObserver();
        // The view's observer can be replaced or die. In that case the listener returns without
        // unregistering and without calling the callback.
        if (observer == null || !observer.isAlive()) {
            return;
        }
        // removeOnGlobalLayoutListener is available from API 16. Earlier devices use the older
        // method name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            observer.removeOnGlobalLayoutListener(this);
        } else {
            observer.removeGlobalOnLayoutListener(this);
        }
        // Posting defers onReady until after the current layout dispatch, on the main thread.
        new Handler(Looper.getMainLooper()).post(new ViewLayoutRunnable(this));
    }
}
