// Stand-in for the Tencent XG push SDK: the receiver base class the app extends; it turns the XG
// service's broadcasts (see XGPushManager) into the callbacks below.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    static final String EXTRA_TYPE = "stubs.xg.type";
    static final String EXTRA_ERROR = "stubs.xg.error";
    static final String EXTRA_TOKEN = "stubs.xg.token";
    static final String EXTRA_TITLE = "stubs.xg.title";
    static final String EXTRA_CONTENT = "stubs.xg.content";
    static final String EXTRA_CUSTOM = "stubs.xg.custom";
    static final int TYPE_REGISTER = 1;
    static final int TYPE_TEXT = 2;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only register results and text messages are passed on in this stub, and any other type
        // is dropped, while the SDK also reports unregister, tag, click and show results.
        switch (intent.getIntExtra(EXTRA_TYPE, 0)) {
            case TYPE_REGISTER:
                onRegisterResult(context, intent.getIntExtra(EXTRA_ERROR, 0),
                        new XGPushRegisterResult(intent.getStringExtra(EXTRA_TOKEN)));
                break;
            case TYPE_TEXT:
                onTextMessage(context, new XGPushTextMessage(intent.getStringExtra(EXTRA_TITLE),
                        intent.getStringExtra(EXTRA_CONTENT), intent.getStringExtra(EXTRA_CUSTOM)));
                break;
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult result);
}
