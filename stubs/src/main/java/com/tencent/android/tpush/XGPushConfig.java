// Stand-in for the Tencent XG push SDK: settings and the device token kept after registration.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {
    static final String PREFS = "stubs.tpush";

    private XGPushConfig() {
    }

    public static void enableDebug(Context context, boolean debug) {
    }

    public static String getToken(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("token", null);
    }
}
