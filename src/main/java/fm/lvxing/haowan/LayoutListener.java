/*
 * One-shot global-layout listener. On the first layout pass in which the view's observer is alive,
 * it unregisters itself and posts LayoutCallbackTask to the main looper, so onLayoutReady runs
 * once, after layout and outside the observer's dispatch.
 */
package fm.lvxing.haowan;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{
    final BaseActivity owner;
    final View view;
    final BaseActivity.LayoutReadyListener callback;
    LayoutListener(BaseActivity owner,View view,BaseActivity.LayoutReadyListener callback) {
        this.owner=owner;
        this.view=view;
        this.callback=callback;
    }

    @SuppressLint("NewApi")
    @Override
    public void onGlobalLayout() {
        ViewTreeObserver obs = view.getViewTreeObserver();
        if (obs != null && obs.isAlive()) {
            // removeOnGlobalLayoutListener exists from API 16; older versions use the older
            // spelling.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                obs.removeOnGlobalLayoutListener(this);
            else obs.removeGlobalOnLayoutListener(this);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new LayoutCallbackTask(this));
        }
    }
}
