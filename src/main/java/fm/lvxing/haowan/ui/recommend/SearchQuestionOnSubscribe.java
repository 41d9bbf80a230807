/*
 * Observable source for a question search. When subscribed, it checks the network and sends a GET
 * with the activity's location, the keyword and a page size of 30. It parses the JSON with the
 * activity's Gson and emits the result list once, then completes. Any failure goes to onError.
 */
package fm.lvxing.haowan.ui.recommend;

import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.RecommendEntity;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.model.api.ApiConfig;
import fm.lvxing.model.api2.HttpUtils;
import fm.lvxing.model.network.NetworkUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class SearchQuestionOnSubscribe implements Observable.OnSubscribe<List<RecommendEntity>> {
    final SearchQuestionActivity activity;
    final String keyword;

    SearchQuestionOnSubscribe(SearchQuestionActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void call(Subscriber<? super List<RecommendEntity>> sub) {
        // The request runs on whatever thread subscribes, because HttpUtils.get is called directly
        // inside call().
        fetchSearchResults(sub);
    }

    public void fetchSearchResults(Subscriber<? super List<RecommendEntity>> subscriber) {
        // Without a network it reports the fixed network-error message and returns before building
        // any request.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            subscriber.onError(new Exception("网络异常"));
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("location", activity.locationName);
        params.put("keyword", keyword);
        // A page size of "30" means one search returns at most one page of up to thirty results,
        // if the server follows that value.
        params.put("pagesize", "30");
        try {
            String response = HttpUtils.get(activity, ApiConfig.questionSearch, params, TAG);
            ResponseResult<PagingListResult<RecommendEntity>> results =
                activity.gson.fromJson(response, new SearchQuestionTypeToken(this).getType());

            // A ret of 0 means success; any other value sends the server's message as the error
            // text.
            if (results.getRet() == 0) {
                subscriber.onNext(results.getData().getList());
                subscriber.onCompleted();
            } else {
                subscriber.onError(new Exception(results.getMsg()));
            }
        } catch (Exception e) {
            subscriber.onError(new Exception("网络异常"));
        }
    }

    private static final String TAG = "SearchQuestion";
}
