// Stand-in for the Lotuseed analytics SDK: records nothing.
package com.lotuseed.android;

import android.app.Activity;

public class Lotuseed {
    private Lotuseed() {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
