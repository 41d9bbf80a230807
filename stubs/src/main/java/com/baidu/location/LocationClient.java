// Stand-in for the Baidu location SDK: the device's position. While started it reports a network fix
// to the registered listeners on the main thread, once at start and then every scan span (if the
// span is at least 1000 ms). The fix comes from the settings stubs.location.lat, stubs.location.lng
// (bd09ll), stubs.location.radius (metres) and stubs.location.addr.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private volatile boolean started;
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = new BDLocation(
                    Double.parseDouble(System.getProperty("stubs.location.lat", "39.915119")),
                    Double.parseDouble(System.getProperty("stubs.location.lng", "116.403963")),
                    Float.parseFloat(System.getProperty("stubs.location.radius", "40")),
                    option.needAddress ? System.getProperty("stubs.location.addr", "北京市东城区东长安街") : null);
            for (BDLocationListener listener : listeners) {
                listener.onReceiveLocation(location);
            }
            if (option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(report);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    public boolean isStarted() {
        return started;
    }
}
