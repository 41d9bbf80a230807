/*
 * Runs one request through HttpApi.followBatch each time call() is invoked and reports the outcome
 * to an RxJava 1 subscriber. fetchBatchFollow checks connectivity with the client's context,
 * passes params to HttpApi, and parses the body with the client's Gson and BatchFollowType. It
 * then emits either the BatchFollowResultEntity followed by completion, or an error.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.BatchFollowResultEntity;
import fm.lvxing.domain.entity.ResponseResult;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

import fm.lvxing.model.api.http.HttpApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

class BatchFollowSubscribe implements Observable.OnSubscribe<BatchFollowResultEntity>{
    /**
     * Only its context and gson are read here.
     */
    final RemoteApiImpl client;
    final Map params;

    BatchFollowSubscribe(final RemoteApiImpl client, final Map params) {
        this.client = client;
        this.params = params;
    }


    @Override
    public void call(Subscriber<? super BatchFollowResultEntity> subscriber) {
        fetchBatchFollow(subscriber);
    }

    public void fetchBatchFollow(Subscriber<? super BatchFollowResultEntity> subscriber) {
        if (NetworkUtils.isNetworkAvailable(client.context)) {
            try {
                String response = HttpApi.followBatch(client.context, params);
                if (!TextUtils.isEmpty(response)) {
                    ResponseResult result = client.gson.fromJson(response, new BatchFollowType().getType());
                    // Only ret 0 counts as success; a reply with ret 3 and msg "busy" ends as
                    // ServerException("busy").
                    if (result.getRet() == 0) {
                        subscriber.onNext((BatchFollowResultEntity) result.getData());
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new ServerException(result.getMsg()));
                    }
                } else {
                    subscriber.onError(new NetworkException());
                }
            } catch (Exception e) {
                // Any throw in the try, such as a Gson parse error or a failed cast of data,
                // arrives as a NetworkException that carries the cause.
                subscriber.onError(new NetworkException(e));
            }
        } else {
            subscriber.onError(new NetworkException());
        }
    }
}
