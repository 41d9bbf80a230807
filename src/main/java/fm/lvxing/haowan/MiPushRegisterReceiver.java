/*
 * Handles the MiPush registration broadcast. It logs the RegId extra, then starts
 * MiPushSubscribeAllRunnable on a new thread.
 */
package fm.lvxing.haowan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class MiPushRegisterReceiver extends BroadcastReceiver {
    final App app;
    final Context context;

    MiPushRegisterReceiver(App app, Context context) {
        this.app = app;
        this.context = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String RegId = intent.getStringExtra("RegId");
        Log.d(App.TAG, "MPush register ok: RegId=" + RegId);
        // A separate thread keeps the chain of MiPush calls and gate reads off the thread that
        // runs onReceive.
        new Thread(new MiPushSubscribeAllRunnable(this)).start();
    }
}
