/*
 * Handles Baidu POI search callbacks for the location activity. List results are ignored. A detail
 * result hides the progress indicator, fills the selected location's address and returns the
 * selection, which is also returned when the lookup fails.
 */
package fm.lvxing.haowan.ui.publish;

import android.view.View;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;

class LocationPoiSearchListener implements OnGetPoiSearchResultListener {
    final AddLocationActivity activity;

    LocationPoiSearchListener(AddLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetPoiResult(PoiResult result) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {
        activity.setProgressVisibility(View.GONE);
        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
            activity.selected.setAddress(result.getAddress());
            // A zero coordinate counts as unset, so coordinates already on the selection are kept
            // and only missing ones come from the result.
            if (activity.selected.getLatitude() == 0) {
                activity.selected.setLatitude(result.getLocation().latitude);
            }
            if (activity.selected.getLongitude() == 0) {
                activity.selected.setLongitude(result.getLocation().longitude);
            }
            activity.returnSelectedLocation();
        } else {
            activity.returnSelectedLocation();
        }
    }
}
