/*
 * Sends a request through HttpApi.unagreeGroupTopic and delivers the parsed TipBookmarkResult to
 * the subscriber. Each call() checks connectivity, sends params, and parses the body with
 * TipBookmarkType and the client's Gson. It then emits the result and completes when ret is 0, or
 * signals a ServerException with msg or a NetworkException.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.entity.TipBookmarkResult;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

import fm.lvxing.model.api.http.HttpApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

class TipBookmarkSubscribe implements Observable.OnSubscribe<TipBookmarkResult> {
    final RemoteApiImpl client;
    /**
     * Passed to HttpApi as given.
     */
    final Map           params;

    TipBookmarkSubscribe(RemoteApiImpl client, Map params) {
        this.client = client;
        this.params = params;
    }

    @Override
    public void call(Subscriber<? super TipBookmarkResult> subscriber) {
        fetchTipBookmark(subscriber);
    }

    public void fetchTipBookmark(Subscriber<? super TipBookmarkResult> subscriber) {
        if (NetworkUtils.isNetworkAvailable(client.context)) {
            try {
                String response = HttpApi.unagreeGroupTopic(client.context, params);
                // The empty check comes first here, the reverse of the sibling classes, but the
                // outcomes are the same.
                if (TextUtils.isEmpty(response)) {
                    subscriber.onError(new NetworkException());
                } else {
                    ResponseResult result = client.gson.fromJson(response, new TipBookmarkType().getType());
                    if(result.getRet()==0){
                        // A null data field passes the cast and is emitted as null.
                        subscriber.onNext((TipBookmarkResult) result.getData());
                        subscriber.onCompleted();
                    }else {
                        subscriber.onError(new ServerException(result.getMsg()));
                    }

                }
            } catch (Exception e) {
                subscriber.onError(new NetworkException(e));
            }
        } else {
            subscriber.onError(new NetworkException());
        }
    }
}
