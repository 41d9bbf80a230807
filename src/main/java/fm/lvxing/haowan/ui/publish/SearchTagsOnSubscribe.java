/*
 * Rx source that searches tags by keyword. On subscription it checks the network, sends the
 * keyword to the suggest-tags endpoint, and parses the reply with the activity's Gson into a tag
 * list. Only a ret of 0 emits that list and completes.
 */
package fm.lvxing.haowan.ui.publish;

import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.haowan.model.search.SimpleTag;
import fm.lvxing.model.api.ApiConfig;
import fm.lvxing.model.api2.HttpUtils;
import fm.lvxing.model.network.NetworkUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class SearchTagsOnSubscribe implements Observable.OnSubscribe<List<SimpleTag>> {
    final AddLabelTextActivity activity;
    final String keyword;

    SearchTagsOnSubscribe(AddLabelTextActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void call(Subscriber<? super List<SimpleTag>> subscriber) {
        searchTags(subscriber);
    }

    public void searchTags(Subscriber<? super List<SimpleTag>> subscriber) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            try {
                Map<String, String> params = new HashMap<>();
                params.put("keyword", keyword);
                String result = HttpUtils.get(activity, ApiConfig.suggestTags, params);
                ResponseResult<List<SimpleTag>> object = activity.gson.fromJson(result, new SearchTagsTypeToken(this).getType());
                // Any other ret, like an unavailable network, falls through to onError with a bare
                // Exception.
                if (object.getRet() == 0) {
                    subscriber.onNext(object.getData());
                    subscriber.onCompleted();
                    return;
                }
            } catch (Exception e) {
                subscriber.onError(e);
                return;
            }
        }
        subscriber.onError(new Exception());
    }
}
