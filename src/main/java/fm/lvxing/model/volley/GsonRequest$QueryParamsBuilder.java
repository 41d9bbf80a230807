/*
 * Abstract hook that fills a TreeMap of query parameters and returns them URL-encoded, sorted by
 * key. Each getQueryString call runs setQueryParams on the same map, so entries from earlier calls
 * remain.
 */
package fm.lvxing.model.volley;

import java.util.Map;
import java.util.TreeMap;

public abstract class GsonRequest$QueryParamsBuilder {
        private Map<String, String> mParams = new TreeMap<String, String>();

        public abstract void setQueryParams(Map<String, String> params);

        public String getQueryString() {
            setQueryParams(mParams);
            return GsonRequest.encodeParameters(mParams, "UTF-8");
        }
    }
