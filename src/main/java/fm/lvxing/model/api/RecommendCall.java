/*
 * Fetches a single RecommendEntity per subscription via ApiRequests.getQuestionDetail after a
 * connectivity check, decodes the text with client.gson through RecommendType into a
 * ResponseResult, and emits its data and completion, or an error.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.RecommendEntity;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.model.api.request.ApiRequests;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class RecommendCall implements Observable.OnSubscribe<RecommendEntity> {
    final RemoteApiImpl client;
    final Map params;

    RecommendCall(RemoteApiImpl client, Map mapParams) {
        this.client = client;
        params = mapParams;
    }

    public void call(Subscriber<? super RecommendEntity> subscriber) {
        loadRecommend(subscriber);
    }

    public void loadRecommend(Subscriber<? super RecommendEntity> subscriber) {
        // When offline, no request is made and the subscriber only sees a no-argument
        // NetworkException.
        if (NetworkUtils.isNetworkAvailable(client.context)) {
            try {
                String json = ApiRequests.getQuestionDetail(client.context, params);
                // A null or empty reply is taken as a transfer failure rather than a server
                // answer.
                if (!TextUtils.isEmpty(json)) {
                    ResponseResult<RecommendEntity> response = client.gson.fromJson(json, new RecommendType(this).getType());
                    // ret 0 succeeds; any other code, for example 4, becomes a ServerException
                    // with msg.
                    if (response.getRet() == 0) {
                        subscriber.onNext(response.getData());
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new ServerException(response.getMsg()));
                    }
                } else {
                    subscriber.onError(new NetworkException());
                }
            } catch (Exception e) {
                // Request errors and Gson parse errors are both wrapped in a NetworkException
                // here.
                subscriber.onError(new NetworkException(e));
            }
        } else {
            subscriber.onError(new NetworkException());
        }
    }
}
