/*
 * Handles the what codes posted by the nearby runnables. Before calling loadNearby, it writes
 * bounds, searchGeo, searchRadius and offset on the fragment.
 */
package fm.lvxing.haowan.ui;

import android.os.Handler;
import android.os.Message;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import fm.lvxing.domain.entity.Geo;

/**
 * Message 1 recomputes the search area and reloads from offset 0. Messages 2 and 3 call
 * fitMapToOverlays with true and false.
 */
class NearByMapHandler extends Handler {
    final NearByFragment fragment;

    NearByMapHandler(NearByFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if(msg.what == 1) {
            fragment.bounds = fragment.getMapBounds();
            if(null != fragment.bounds) {
                LatLng center = fragment.bounds.getCenter();
                fragment.searchGeo = new Geo((float)center.latitude, (float)center.longitude, Geo.Type.BAIDU);
                // The radius is the center-to-northeast-corner distance rounded up, so 1234.2
                // becomes 1235.
                fragment.searchRadius = (int)Math.ceil(DistanceUtil.getDistance(center, fragment.bounds.northeast));
            } else {
                // Without map bounds, the search falls back to the fragment's geo with a fixed
                // radius of 250000.
                fragment.searchGeo = fragment.geo;
                fragment.searchRadius = 250000;
            }
            // The offset is reset before loading, so the request starts from the first result.
            fragment.offset = 0;
            fragment.loadNearby();
        } else if(msg.what == 2) {
            fragment.fitMapToOverlays(true);
        } else if(msg.what == 3) {
            fragment.fitMapToOverlays(false);
        }
    }
}
