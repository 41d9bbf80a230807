/*
 * Receives Baidu geocoding results for one photo and keeps the PhotoBuilder to update and the
 * LatLng that was queried. Each reverse-geocoding result goes to PhotoReverseGeoCodeRunnable,
 * which reads this listener's builder and location fields to add geo points.
 */
package fm.lvxing.haowan.ui.publish;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import fm.lvxing.haowan.tool.publish.PhotoBuilder;

class PhotoReverseGeoCodeListener implements OnGetGeoCoderResultListener {
    final PhotoProcessingActivity activity;
    final PhotoBuilder builder;
    final LatLng location;
    PhotoReverseGeoCodeListener(PhotoProcessingActivity activity, PhotoBuilder builder, LatLng location) {
        this.activity = activity;
        this.builder = builder;
        this.location = location;
    }
    @Override public void onGetGeoCodeResult(GeoCodeResult result) {
        // Forward geocoding results are not acted on: every path through this method returns
        // without changing any state.
        if (result == null || result.error == SearchResult.ERRORNO.NO_ERROR) {
            return;
        }
    }
    @Override public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // Posting to the main looper makes the builder update run on the UI thread, whichever
        // thread delivers the callback.
        new Handler(Looper.getMainLooper()).post(new PhotoReverseGeoCodeRunnable(this, result));
    }
}
