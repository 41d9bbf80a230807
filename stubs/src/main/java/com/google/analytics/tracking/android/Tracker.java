// Stand-in for Google Analytics v3: a tracker that sends nothing.
package com.google.analytics.tracking.android;

import java.util.Map;

public class Tracker {
    Tracker() {
    }

    public void set(String key, String value) {
    }

    public void send(Map<String, String> params) {
    }
}
