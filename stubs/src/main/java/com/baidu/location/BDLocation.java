// Stand-in for the Baidu location SDK: a location fix in Baidu coordinates (bd09ll).
package com.baidu.location;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;

    private final double latitude;
    private final double longitude;
    private final float radius;
    private final String addrStr;
    private final String time;

    BDLocation(double latitude, double longitude, float radius, String addrStr) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.addrStr = addrStr;
        this.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /**
     * Always 161, a network fix, in this stub; the SDK returns each fix's real type, such as 61
     * for GPS.
     */
    public int getLocType() {
        return TypeNetWorkLocation;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getTime() {
        return time;
    }

    public float getSpeed() {
        return 0f;
    }

    public int getSatelliteNumber() {
        return 0;
    }

    public float getDirection() {
        return 0f;
    }

    public int getOperators() {
        return 0;
    }
}
