// Stand-in for Google Analytics v3: the library's log settings.
package com.google.analytics.tracking.android;

public interface Logger {
    enum LogLevel {
        ERROR
    }

    void setLogLevel(LogLevel level);
}
