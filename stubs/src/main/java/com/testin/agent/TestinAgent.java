// Stand-in for the Testin crash-reporting SDK: records nothing.
package com.testin.agent;

import android.app.Activity;
import android.content.Context;

public class TestinAgent {
    private TestinAgent() {
    }

    public static void init(Context context, String appKey) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }
}
