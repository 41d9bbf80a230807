/*
 * Sends MiPush SDK log output to the Android debug log under one fixed tag. The throwable form
 * also logs the stack trace.
 */
package fm.lvxing.haowan;

import android.util.Log;

class MiPushLogger implements com.xiaomi.channel.commonutils.logger.LoggerInterface {
    final App app;

    MiPushLogger(App app) {
        this.app = app;
    }

    @Override
    public void log(String content, Throwable t) {
        Log.d("fm.lvxing.tejia:MPush", content, t);
    }

    @Override
    public void log(String content) {
        Log.d("fm.lvxing.tejia:MPush", content);
    }
}
