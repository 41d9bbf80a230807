/*
 * Runs a deletion request as an RxJava OnSubscribe. The connectivity check uses the shared
 * RemoteApiImpl context, and the parse uses the client's Gson with RawResultTypeToken. Both the
 * request and the decode run on whichever thread subscribes. Success needs ret 0; failures arrive
 * as onError with NetworkException or ServerException.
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

/**
 * Requests HttpApi.deleteHaowanComment and emits the full envelope, not its data field.
 */
class RawResultOnSubscribe implements Observable.OnSubscribe {
    final RemoteApiImpl client;
    final Map params;

    RawResultOnSubscribe(RemoteApiImpl paramRemoteApiImpl, Map paramMap) {
        this.client = paramRemoteApiImpl;
        this.params = paramMap;
    }

    @Override
    public void call(Object paramObject) {
        fetchRawResult((Subscriber) paramObject);
    }

    public void fetchRawResult(Subscriber<? super ResponseResult> subscriber) {
        if (NetworkUtils.isNetworkAvailable(this.client.context)) {
            try {
                String json = HttpApi.deleteHaowanComment(this.client.context, this.params);
                if (TextUtils.isEmpty(json)) {
                    subscriber.onError(new NetworkException("Response is empty."));
                    return;
                }
                ResponseResult localResponseResult = (ResponseResult) this.client.gson.fromJson(json, new RawResultTypeToken(this).getType());
                // The envelope is emitted only when ret is 0, so any value a subscriber receives
                // has ret 0 and a failed envelope never reaches onNext.
                if (localResponseResult.getRet() == 0) {
                    subscriber.onNext(localResponseResult);
                    subscriber.onCompleted();
                    return;
                }
                // For example, ret 2 with msg "x" yields ServerException("data error:x").
                subscriber.onError(new ServerException("data error:" + localResponseResult.getMsg()));
                return;
            } catch (Exception localException) {
                // Covers Gson failures and a null envelope, which are reported as NetworkException
                // with the cause attached.
                subscriber.onError(new NetworkException(localException));
                return;
            }
        }
        subscriber.onError(new NetworkException("network exception."));
    }
}
