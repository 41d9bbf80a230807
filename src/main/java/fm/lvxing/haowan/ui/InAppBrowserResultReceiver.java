/*
 * Works like InAppBrowserCallbackReceiver, except that on result 0 it first syncs cookies for the
 * activity's context and only then runs the JavaScript callback. The sync happens even when no
 * callback name is given.
 */
package fm.lvxing.haowan.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import fm.lvxing.util.CookieSyncHelper;

class InAppBrowserResultReceiver extends BroadcastReceiver {

    final InAppBrowserActivity activity;

    InAppBrowserResultReceiver(InAppBrowserActivity a) {
        this.activity = a;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent != null) {
            // A missing result extra reads as -1, so only an explicit 0 triggers the sync and the
            // callback.
            int result = intent.getIntExtra("result", -1);
            String callback = intent.getStringExtra("jscallback");
            if(result == 0) {
                new CookieSyncHelper(activity.context).syncCookies();
                if(!TextUtils.isEmpty(callback)) {
                    activity.callJsFunction(callback);
                }
            }
        }
    }
}
