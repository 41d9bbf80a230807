// Stand-in for the Baidu Map SDK: initialisation; the stand-in map and search need none.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private SDKInitializer() {
    }

    public static void initialize(Context context) {
    }
}
