// Stand-in for the Baidu Map search SDK: POI details from the stand-in's place list (see
// search.core.Places), found by uid; not found for an unknown uid.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchPoiDetail(PoiDetailSearchOption option) {
        final PoiDetailResult result = new PoiDetailResult();
        PoiInfo place = Places.byUid(option.uid);
        if (place == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            // Only the location and address are filled in this stub, while the SDK's detail result
            // also carries the name, phone number and more.
            result.location = place.location;
            result.address = place.address;
        }
        final OnGetPoiSearchResultListener l = listener;
        Places.answer(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onGetPoiDetailResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
