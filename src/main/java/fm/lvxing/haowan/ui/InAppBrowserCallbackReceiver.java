/*
 * When a broadcast reports result 0, runs the named JavaScript callback in the browser activity. A
 * missing result extra defaults to -1, and a missing or empty callback name is skipped, so nothing
 * happens in either case.
 */
package fm.lvxing.haowan.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

class InAppBrowserCallbackReceiver extends BroadcastReceiver {

    final InAppBrowserActivity activity;

    InAppBrowserCallbackReceiver(InAppBrowserActivity a) {
        this.activity = a;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent != null) {
            int result = intent.getIntExtra("result", -1);
            String callback = intent.getStringExtra("jscallback");
            if(result == 0) {
                if(!TextUtils.isEmpty(callback)) {
                    activity.callJsFunction(callback);
                }
            }
        }
    }
}
