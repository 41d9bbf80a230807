/*
 * RxJava source for the user search on the search screen. It sends the keyword with a fixed page
 * size to the user search endpoint and parses the reply. It emits only its data, once, or signals
 * one generic error. The call runs on the subscribing thread.
 */
package fm.lvxing.haowan.ui;

import android.text.TextUtils;

import fm.lvxing.haowan.model.UserListResult;
import fm.lvxing.model.api.ApiConfig;
import fm.lvxing.model.api2.HttpUtils;
import fm.lvxing.model.network.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class UserListObservable implements Observable.OnSubscribe {
    final SearchHaowanActivity activity;
    final String keyword;

    UserListObservable(SearchHaowanActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        subscribe((Subscriber) obj);
    }

    public void subscribe(Subscriber<? super UserListResult> subscriber) {
        if (NetworkUtils.isNetworkAvailable(this.activity)) {
            try {
                Map<String, String> queryParamMap = new HashMap<>();
                queryParamMap.put("keyword", this.keyword);
                // The page size is fixed at 10, and no page number is sent.
                queryParamMap.put("pagesize", "10");
                String json = HttpUtils.get(this.activity, ApiConfig.userSearch, queryParamMap);
                if (!TextUtils.isEmpty(json)) {
                    SearchHaowanActivity.UserListResponse userListResponse = this.activity.gson.fromJson(json, SearchHaowanActivity.UserListResponse.class);
                    // A nonzero ret is a failure, just like no network or an exception, and all of
                    // them reach the onError after the try.
                    if (userListResponse.getRet() == 0) {
                        subscriber.onNext(userListResponse.getData());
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
