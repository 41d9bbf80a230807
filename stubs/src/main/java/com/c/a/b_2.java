// Stand-in for an obfuscated analytics SDK, kept under its obfuscated name: the activity resume (b)
// and pause (a) hooks; records nothing.
package com.c.a;

import android.app.Activity;

public class b_2 {
    private b_2() {
    }

    public static void a(Activity activity) {
    }

    public static void b(Activity activity) {
    }
}
