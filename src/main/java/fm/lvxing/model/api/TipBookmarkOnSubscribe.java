/*
 * Sends params through HttpApi.agreeGroupTopic and emits the decoded TipBookmarkResult via RxJava.
 * fetchTipBookmark checks connectivity with the RemoteApiImpl context and makes the call on the
 * subscribing thread. It parses the reply with the client's Gson and TipBookmarkTypeToken. ret 0
 * yields data then onCompleted, and anything else yields onError.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.entity.TipBookmarkResult;
import fm.lvxing.model.api.http.HttpApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class TipBookmarkOnSubscribe implements Observable.OnSubscribe {
    final RemoteApiImpl client;
    final Map params;

    TipBookmarkOnSubscribe(RemoteApiImpl paramRemoteApiImpl, Map paramMap) {
        this.client = paramRemoteApiImpl;
        this.params = paramMap;
    }

    @Override
    public void call(Object paramObject) {
        fetchTipBookmark((Subscriber) paramObject);
    }

    public void fetchTipBookmark(Subscriber<? super TipBookmarkResult> subscriber) {
        if (NetworkUtils.isNetworkAvailable(this.client.context)) {
            try {
                // The call is synchronous, so it runs on whatever thread subscribes.
                String json = HttpApi.agreeGroupTopic(this.client.context, this.params);
                if (TextUtils.isEmpty(json)) {
                    subscriber.onError(new NetworkException());
                } else {
                    ResponseResult localResponseResult = (ResponseResult) this.client.gson.fromJson(json, new TipBookmarkTypeToken(this).getType());
                    // ret 0 is success; ret 1 with msg "x", for example, sends
                    // ServerException("x") without a prefix.
                    if (localResponseResult.getRet() == 0) {
                        ((Subscriber) subscriber).onNext(localResponseResult.getData());
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new ServerException(localResponseResult.getMsg()));
                    }
                }
            } catch (Exception localException) {
                // Exceptions from parsing or from the subscriber's callbacks become a
                // NetworkException with the original as cause.
                subscriber.onError(new NetworkException(localException));
            }
        } else {
            subscriber.onError(new NetworkException());
        }
    }
}
