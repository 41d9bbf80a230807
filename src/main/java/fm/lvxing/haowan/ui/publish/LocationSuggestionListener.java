/*
 * Turns Baidu suggestion results into GeoInfo items for the location activity's list. It hides the
 * progress indicator, replaces the previous results with one item per suggestion built from city,
 * key and uid, and passes them to the adapter with the current keyword.
 */
package fm.lvxing.haowan.ui.publish;

import android.view.View;

import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionResult.SuggestionInfo;

import fm.lvxing.haowan.tool.publish.GeoInfo;

import java.util.List;

class LocationSuggestionListener implements OnGetSuggestionResultListener {
    final AddLocationActivity activity;

    LocationSuggestionListener(AddLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult suggestionResult) {
        activity.setProgressVisibility(View.GONE);
        // A null result or suggestion list returns before clearing, so the previous results stay
        // shown.
        if (suggestionResult == null
                || suggestionResult.getAllSuggestions() == null) {
            return;
        }

        List<SuggestionInfo> suggestions = suggestionResult.getAllSuggestions();
        activity.searchResults.clear();
        for (SuggestionInfo info : suggestions) {
            GeoInfo item = new GeoInfo(info.city, info.key, info.uid);
            // Suggestions without a point get no coordinates set here.
            if (info.pt != null) {
                item.setLatitude(info.pt.latitude);
                item.setLongitude(info.pt.longitude);
            }
            activity.searchResults.add(item);
        }
        activity.adapter.showResults(activity.searchResults, activity.keyword);
    }
}
