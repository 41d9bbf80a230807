// Stand-in for the Baidu Map SDK: a marker on the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    private final LatLng position;

    Marker(MarkerOptions options) {
        super(options.zIndex);
        this.position = options.position;
    }

    public LatLng getPosition() {
        return position;
    }
}
