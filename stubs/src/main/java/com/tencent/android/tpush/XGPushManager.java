// Stand-in for the Tencent XG push SDK. There is no push server: registerPush gives the token from
// the setting stubs.xg.token and reports it to the callback and, as a FEEDBACK broadcast, to the app's
// XGPushBaseReceiver. deliverTextMessage hands a message to the app's receiver the way the XG
// service does (a PUSH_MESSAGE broadcast to the app's package). An activity opened from an XG
// notification carries the notification's custom content in the extra EXTRA_CUSTOM_CONTENT.
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class XGPushManager {
    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.tpush.action.PUSH_MESSAGE";
    public static final String ACTION_FEEDBACK = "com.tencent.android.tpush.action.FEEDBACK";
    public static final String EXTRA_CUSTOM_CONTENT = "stubs.xg.custom_content";

    private XGPushManager() {
    }

    public static void registerPush(final Context context, String account, final XGIOperateCallback callback) {
        final String token = System.getProperty("stubs.xg.token", "XGTOKEN0001");
        context.getSharedPreferences(XGPushConfig.PREFS, Context.MODE_PRIVATE).edit().putString("token", token).apply();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(token, 0);
                }
                Intent intent = new Intent(ACTION_FEEDBACK).setPackage(context.getPackageName());
                intent.putExtra(XGPushBaseReceiver.EXTRA_TYPE, XGPushBaseReceiver.TYPE_REGISTER);
                intent.putExtra(XGPushBaseReceiver.EXTRA_ERROR, 0);
                intent.putExtra(XGPushBaseReceiver.EXTRA_TOKEN, token);
                context.sendBroadcast(intent);
            }
        });
    }

    public static void deliverTextMessage(Context context, String title, String content, String customContent) {
        Intent intent = new Intent(ACTION_PUSH_MESSAGE).setPackage(context.getPackageName());
        intent.putExtra(XGPushBaseReceiver.EXTRA_TYPE, XGPushBaseReceiver.TYPE_TEXT);
        intent.putExtra(XGPushBaseReceiver.EXTRA_TITLE, title);
        intent.putExtra(XGPushBaseReceiver.EXTRA_CONTENT, content);
        intent.putExtra(XGPushBaseReceiver.EXTRA_CUSTOM, customContent);
        context.sendBroadcast(intent);
    }

    /** Null unless the activity was opened from an XG notification. */
    public static XGPushClickedResult onActivityStarted(Activity activity) {
        Intent intent = activity.getIntent();
        if (intent == null || !intent.hasExtra(EXTRA_CUSTOM_CONTENT)) {
            return null;
        }
        return new XGPushClickedResult(0L, intent.getStringExtra(EXTRA_CUSTOM_CONTENT));
    }

    public static void onActivityStoped(Activity activity) {
    }
}
