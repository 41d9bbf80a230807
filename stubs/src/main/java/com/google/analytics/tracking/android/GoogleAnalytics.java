// Stand-in for Google Analytics v3 (com.google.analytics.tracking.android): hands out trackers that
// record and send nothing.
package com.google.analytics.tracking.android;

import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;
    private final Logger logger = new Logger() {
        @Override
        public void setLogLevel(LogLevel level) {
        }
    };

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /**
     * Gives a new Tracker on each call, while the library reuses one per tracking id.
     */
    public Tracker getTracker(String trackingId) {
        return new Tracker();
    }

    public Logger getLogger() {
        return logger;
    }
}
