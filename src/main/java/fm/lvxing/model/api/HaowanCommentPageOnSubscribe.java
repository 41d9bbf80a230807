/*
 * Fetches one page of HaowanComment items through HttpApi.requestHaowanComments and exposes it as
 * an RxJava OnSubscribe. fetchHaowanComments checks connectivity via the RemoteApiImpl context and
 * issues the request synchronously on the subscribing thread. It decodes the ResponseResult
 * envelope with the client's Gson and HaowanCommentPageTypeToken, then emits the PagingListResult
 * and completes when ret is 0. Every branch inside the connectivity check returns, so each outcome
 * sends its events and stops.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.HaowanComment;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.model.api.http.HttpApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class HaowanCommentPageOnSubscribe implements Observable.OnSubscribe {
    final RemoteApiImpl client;
    final Map params;

    HaowanCommentPageOnSubscribe(RemoteApiImpl paramRemoteApiImpl, Map paramMap) {
        this.client = paramRemoteApiImpl;
        this.params = paramMap;
    }

    @Override
    public void call(Object paramObject) {
        fetchHaowanComments((Subscriber<? super PagingListResult<HaowanComment>>) paramObject);
    }

    public void fetchHaowanComments(Subscriber<? super PagingListResult<HaowanComment>> subscriber) {
        if (NetworkUtils.isNetworkAvailable(this.client.context)) {
            try {
                String json = HttpApi.requestHaowanComments(this.client.context, this.params);
                // A null or empty body is reported as NetworkException("Response is empty."),
                // which differs from the offline message below.
                if (TextUtils.isEmpty(json)) {
                    subscriber.onError(new NetworkException("Response is empty."));
                    return;
                }
                ResponseResult localResponseResult = (ResponseResult) this.client.gson.fromJson(json, new HaowanCommentPageTypeToken(this).getType());
                // A non-zero ret becomes a ServerException whose message is "data error:" plus
                // getMsg, so msg "bad id" gives "data error:bad id".
                if (localResponseResult.getRet() == 0) {
                    ((Subscriber) subscriber).onNext(localResponseResult.getData());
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
        // Reached only when the connectivity check fails, because every branch inside the if
        // returns.
        subscriber.onError(new NetworkException("network exception."));
    }
}
