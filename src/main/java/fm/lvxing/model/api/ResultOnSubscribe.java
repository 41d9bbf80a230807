/*
 * Wraps HttpApi.deleteHaowan as an RxJava OnSubscribe that emits the parsed ResponseResult
 * envelope itself, not a payload, on success. fetchResult checks connectivity through the
 * RemoteApiImpl context and requests on the subscribing thread. It decodes the reply with the
 * client's Gson and ResultTypeToken, then ends with onNext plus onCompleted or with onError.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.model.api.http.HttpApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class ResultOnSubscribe implements Observable.OnSubscribe {
    final RemoteApiImpl client;
    final Map params;

    ResultOnSubscribe(RemoteApiImpl paramRemoteApiImpl, Map paramMap) {
        this.client = paramRemoteApiImpl;
        this.params = paramMap;
    }

    @Override
    public void call(Object paramObject) {
        fetchResult((Subscriber) paramObject);
    }

    public void fetchResult(Subscriber<? super ResponseResult> subscriber) {
        if (NetworkUtils.isNetworkAvailable(this.client.context)) {
            try {
                String json = HttpApi.deleteHaowan(this.client.context, this.params);
                // An empty body gives no envelope to judge, so it is reported as NetworkException
                // rather than as a server refusal.
                if (TextUtils.isEmpty(json)) {
                    subscriber.onError(new NetworkException("Response is empty."));
                    return;
                }
                ResponseResult localResponseResult = (ResponseResult) this.client.gson.fromJson(json, new ResultTypeToken(this).getType());
                // The whole envelope is emitted, so subscribers can still read msg after a
                // successful delete.
                if (localResponseResult.getRet() == 0) {
                    subscriber.onNext(localResponseResult);
                    subscriber.onCompleted();
                    return;
                }
                subscriber.onError(new ServerException("data error:" + localResponseResult.getMsg()));
                return;
            } catch (Exception localException) {
                subscriber.onError(new NetworkException(localException));
                return;
            }
        }
        // Only the offline case reaches this line.
        subscriber.onError(new NetworkException("network exception."));
    }
}
