// Stand-in for the Baidu Map search SDK: the result of a POI list search (the app starts none).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiResult extends SearchResult {
    PoiResult() {
    }
}
