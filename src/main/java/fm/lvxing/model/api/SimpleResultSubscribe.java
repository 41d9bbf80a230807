/*
 * Sends a request through HttpApi.deleteTalk and passes the whole parsed ResponseResult to the
 * subscriber, not just its data. Each call() checks connectivity and parses the reply with
 * SimpleResultType. It then either emits that result and completes when ret is 0, or signals an
 * error.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.ResponseResult;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

import fm.lvxing.model.api.http.HttpApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

class SimpleResultSubscribe implements Observable.OnSubscribe<ResponseResult> {
    final RemoteApiImpl client;
    final Map params;

    SimpleResultSubscribe(final RemoteApiImpl client, final Map params) {
        this.client = client;
        this.params = params;
    }

    @Override
    public void call(Subscriber<? super ResponseResult> subscriber) {
        fetchSimpleResult(subscriber);
    }

    public void fetchSimpleResult(Subscriber<? super ResponseResult> subscriber) {
        if (NetworkUtils.isNetworkAvailable(client.context)) {
            try {
                String response = HttpApi.deleteTalk(client.context, params);
                if (!TextUtils.isEmpty(response)) {
                    // SimpleResultType is the raw ResponseResult, so Gson has no type argument to
                    // bind data to a specific entity.
                    ResponseResult result = client.gson.fromJson(response, new SimpleResultType().getType());
                    if(result.getRet()==0){
                        // The ret is always 0 at this point, so subscribers receive msg and data
                        // only from a success reply.
                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }else {
                        subscriber.onError(new ServerException(result.getMsg()));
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
