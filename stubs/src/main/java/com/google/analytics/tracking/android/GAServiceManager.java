// Stand-in for Google Analytics v3: dispatch settings; nothing is dispatched.
package com.google.analytics.tracking.android;

public class GAServiceManager {
    private static final GAServiceManager INSTANCE = new GAServiceManager();

    private GAServiceManager() {
    }

    public static GAServiceManager getInstance() {
        return INSTANCE;
    }

    public void setForceLocalDispatch() {
    }

    public void setLocalDispatchPeriod(int seconds) {
    }
}
