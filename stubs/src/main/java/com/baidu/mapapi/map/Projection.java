// Stand-in for the Baidu Map SDK: converts between screen pixels of the map view and points, with
// the Web Mercator projection (256-pixel world at zoom level 0) centred on the map status.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {
    private final MapStatus status;
    private final int width;
    private final int height;

    Projection(MapStatus status, int width, int height) {
        this.status = status;
        this.width = width;
        this.height = height;
    }

    public LatLng fromScreenLocation(Point point) {
        double world = worldSize(status.zoom);
        double x = (x(status.target.longitude) * world + point.x - width / 2.0) / world;
        double y = (y(status.target.latitude) * world + point.y - height / 2.0) / world;
        double lat = 90 - 360 * Math.atan(Math.exp((y - 0.5) * 2 * Math.PI)) / Math.PI;
        return new LatLng(lat, x * 360 - 180);
    }

    public Point toScreenLocation(LatLng point) {
        double world = worldSize(status.zoom);
        return new Point((int) Math.round((x(point.longitude) - x(status.target.longitude)) * world + width / 2.0),
                (int) Math.round((y(point.latitude) - y(status.target.latitude)) * world + height / 2.0));
    }

    static double worldSize(float zoom) {
        return 256 * Math.pow(2, zoom);
    }

    /** Share of the world's width west of the longitude, 0..1. */
    static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    /** Share of the world's height north of the latitude, 0..1. */
    static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
