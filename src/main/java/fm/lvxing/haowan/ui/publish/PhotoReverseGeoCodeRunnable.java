/*
 * Runs on the main thread and turns one reverse-geocoding result into GeoInfo entries on the
 * listener's PhotoBuilder.
 */
package fm.lvxing.haowan.ui.publish;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import fm.lvxing.haowan.tool.publish.GeoInfo;

import java.util.List;

class PhotoReverseGeoCodeRunnable implements Runnable {
    final PhotoReverseGeoCodeListener listener;
    final ReverseGeoCodeResult result;
    PhotoReverseGeoCodeRunnable(PhotoReverseGeoCodeListener listener, ReverseGeoCodeResult result) {
        this.listener = listener;
        this.result = result;
    }
    @Override public void run() {
        // A null result, any error code, or a missing POI list falls back to a single GeoInfo
        // built from the queried coordinates, so the builder still gets a point.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR || result.getPoiList() == null) {
            listener.builder.addGeoPoint(new GeoInfo(listener.location.latitude, listener.location.longitude));
            return;
        }
        List<PoiInfo> list = result.getPoiList();
        // Otherwise each POI adds a GeoInfo made from its name and address. An empty POI list adds
        // nothing, not even the coordinate fallback.
        for (PoiInfo poiInfo : list) {
            listener.builder.addGeoPoint(new GeoInfo(poiInfo.name, poiInfo.address));
        }
    }
}
