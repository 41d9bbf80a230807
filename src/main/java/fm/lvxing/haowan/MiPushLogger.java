package fm.lvxing.haowan;

import android.util.Log;

/**
 * Both overloads write debug-level Logcat lines under one fixed tag, with or without the
 * throwable.
 */
class MiPushLogger implements com.xiaomi.a.a.b.a_2 {
    final App app;

    MiPushLogger(App app) {
        this.app = app;
    }

    @Override
    public void a(String content, Throwable t) {
        Log.d("fm.lvxing.tejia:MPush", content, t);
    }

    @Override
    public void a(String content) {
        Log.d("fm.lvxing.tejia:MPush", content);
    }
}
