/*
 * RxJava source for the tag search on the search screen. It sends the keyword to the tag search
 * endpoint and parses the reply into a TagLocationResponse. It emits only the response's data,
 * once, or signals one generic error. The request runs on the subscribing thread.
 */
package fm.lvxing.haowan.ui;

import android.text.TextUtils;

import fm.lvxing.haowan.model.search.TagLocationSearchResult;
import fm.lvxing.model.api.ApiConfig;
import fm.lvxing.model.api2.HttpUtils;
import fm.lvxing.model.network.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class TagLocationSearchObservable implements Observable.OnSubscribe {
    final SearchHaowanActivity activity;
    final String keyword;

    TagLocationSearchObservable(SearchHaowanActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        // The raw Action1 interface passes the subscriber as an Object; the cast routes it to the
        // typed subscribe.
        subscribe((Subscriber) obj);
    }

    public void subscribe(Subscriber<? super TagLocationSearchResult> subscriber) {
        if (NetworkUtils.isNetworkAvailable(this.activity)) {
            try {
                Map<String, String> queryParamMap = new HashMap<>();
                // The keyword goes through unchanged; whether an empty one is valid is left to the
                // server.
                queryParamMap.put("keyword", this.keyword);
                String json = HttpUtils.get(this.activity, ApiConfig.tagSearch, queryParamMap);
                if (!TextUtils.isEmpty(json)) {
                    SearchHaowanActivity.TagLocationResponse tagLocationResponse = this.activity.gson.fromJson(json, SearchHaowanActivity.TagLocationResponse.class);
                    // Only ret 0 counts as success. Any other ret, an empty body or a parse
                    // exception falls through to the single onError, because success returns
                    // early.
                    if (tagLocationResponse.getRet() == 0) {
                        subscriber.onNext(tagLocationResponse.getData());
                        subscriber.onCompleted();
                        return;
                    }
                }
            } catch (Exception e) {
            }
        }
        subscriber.onError(new Exception());
    }
}
