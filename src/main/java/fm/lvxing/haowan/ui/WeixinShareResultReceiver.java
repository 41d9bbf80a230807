/*
 * Broadcast receiver for a share result. A non-empty result extra equal to OK triggers the
 * share-result broadcast. Any received broadcast, whatever its result, cancels the timeout timer
 * and finishes the activity.
 */
package fm.lvxing.haowan.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

class WeixinShareResultReceiver extends BroadcastReceiver {
    final ShareActivity activity;

    WeixinShareResultReceiver(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String result = intent.getStringExtra("result");
        Log.d("ShareActivity",
                "weixin share result broadcast received.");
        if (!TextUtils.isEmpty(result)) {
            if (result.equals("OK")) {
                activity.sendShareResultBroadcast();
                Log.d("ShareActivity",
                        "weixin success broadcast sent.");
            }
        }
        // Cancelling the timer here stops the timeout task from also finishing the activity after
        // the real result has arrived.
        activity.timer.cancel();
        activity.finish();
    }
}
