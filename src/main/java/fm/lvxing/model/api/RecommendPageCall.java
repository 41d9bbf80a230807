/*
 * Loads a page of RecommendEntity items per subscription by calling ApiRequests.listQuestions with
 * params after a connectivity check, decoding through RecommendPageType into
 * ResponseResult<PagingListResult<RecommendEntity>>, and emitting that page with completion, or a
 * single error.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.RecommendEntity;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.model.api.request.ApiRequests;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class RecommendPageCall implements Observable.OnSubscribe<PagingListResult<RecommendEntity>> {
    /**
     * Gives this call its context, for the availability check and the request, and the shared Gson
     * for decoding.
     */
    final RemoteApiImpl client;
    final Map params;

    RecommendPageCall(RemoteApiImpl client, Map mapParams) {
        this.client = client;
        params = mapParams;
    }

    public void call(Subscriber<? super PagingListResult<RecommendEntity>> subscriber) {
        loadRecommendPage(subscriber);
    }

    public void loadRecommendPage(Subscriber<? super PagingListResult<RecommendEntity>> subscriber) {
        if (NetworkUtils.isNetworkAvailable(client.context)) {
            try {
                String json = ApiRequests.listQuestions(client.context, params);
                // Null and zero-length strings both fail here and become a NetworkException, so an
                // empty reply is never parsed.
                if (!TextUtils.isEmpty(json)) {
                    ResponseResult<PagingListResult<RecommendEntity>> response = client.gson.fromJson(json, new RecommendPageType(this).getType());
                    // Only ret 0 is success; ret 1, for example, yields a ServerException with
                    // msg.
                    if (response.getRet() == 0) {
                        // The page arrives as one item, followed at once by onCompleted.
                        subscriber.onNext(response.getData());
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new ServerException(response.getMsg()));
                    }
                } else {
                    subscriber.onError(new NetworkException());
                }
            } catch (Exception e) {
                subscriber.onError(new NetworkException(e));
            }
        } else {
            subscriber.onError(new NetworkException());
        }
    }
}
