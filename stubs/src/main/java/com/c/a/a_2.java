// Stand-in for an obfuscated analytics SDK, kept under its obfuscated name: sets the channel; records
// nothing.
package com.c.a;

public class a_2 {
    private a_2() {
    }

    public static void a(String channel) {
    }
}
