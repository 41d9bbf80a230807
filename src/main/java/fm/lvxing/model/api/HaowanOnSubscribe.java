/*
 * Loads a single Haowan via HttpApi.requestHaowan and emits it through RxJava. fetchHaowan checks
 * connectivity with the RemoteApiImpl context and makes the request on the subscribing thread. It
 * parses the ResponseResult<Haowan> envelope with the client's Gson and HaowanTypeToken2, then
 * ends with either data plus onCompleted or onError.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.Haowan;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.model.api.http.HttpApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class HaowanOnSubscribe implements Observable.OnSubscribe {
    final RemoteApiImpl client;
    final Map params;

    HaowanOnSubscribe(RemoteApiImpl paramRemoteApiImpl, Map paramMap) {
        this.client = paramRemoteApiImpl;
        this.params = paramMap;
    }

    @Override
    public void call(Object paramObject) {
        fetchHaowan((Subscriber) paramObject);
    }

    public void fetchHaowan(Subscriber<? super Haowan> subscriber) {
        if (NetworkUtils.isNetworkAvailable(this.client.context)) {
            try {
                String json = HttpApi.requestHaowan(this.client.context, this.params);
                if (TextUtils.isEmpty(json)) {
                    subscriber.onError(new NetworkException("Response is empty."));
                    return;
                }
                ResponseResult localResponseResult = (ResponseResult) this.client.gson.fromJson(json, new HaowanTypeToken2(this).getType());
                // Only ret 0 counts as success; the data object is passed to onNext as Gson
                // produced it.
                if (localResponseResult.getRet() == 0) {
                    ((Subscriber) subscriber).onNext(localResponseResult.getData());
                    subscriber.onCompleted();
                    return;
                }
                // This server error carries getMsg without the "data error:" prefix, plus the code
                // 1 passed to ServerException.
                subscriber.onError(new ServerException(localResponseResult.getMsg(), 1));
                return;
            } catch (Exception localException) {
                subscriber.onError(new NetworkException(localException));
                return;
            }
        }
        // Reached only when offline, because each branch inside the if returns.
        subscriber.onError(new NetworkException("network exception."));
    }
}
