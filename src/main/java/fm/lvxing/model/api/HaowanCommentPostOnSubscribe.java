/*
 * Sends a new HaowanComment through HttpApi.postHaowanComment and reports the outcome as an RxJava
 * OnSubscribe emitting HaowanCommentPostResult. fetchHaowanCommentPost runs on the subscribing
 * thread. It checks connectivity through the RemoteApiImpl context, posts params, and decodes the
 * ResponseResult envelope with the client's Gson and HaowanCommentPostTypeToken. It emits data
 * followed by onCompleted only when ret is 0.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.HaowanCommentPostResult;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.model.api.http.HttpApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class HaowanCommentPostOnSubscribe implements Observable.OnSubscribe {
    final RemoteApiImpl client;
    final Map params;

    HaowanCommentPostOnSubscribe(RemoteApiImpl paramRemoteApiImpl, Map paramMap) {
        this.client = paramRemoteApiImpl;
        this.params = paramMap;
    }

    @Override
    public void call(Object paramObject) {
        fetchHaowanCommentPost((Subscriber<? super HaowanCommentPostResult>) paramObject);
    }

    public void fetchHaowanCommentPost(Subscriber<? super HaowanCommentPostResult> subscriber) {
        // params is passed to HttpApi unchanged; this class neither reads nor checks its contents.
        if (NetworkUtils.isNetworkAvailable(this.client.context)) {
            try {
                String json = HttpApi.postHaowanComment(this.client.context, this.params);
                if (TextUtils.isEmpty(json)) {
                    subscriber.onError(new NetworkException("Response is empty."));
                    return;
                }
                ResponseResult localResponseResult = (ResponseResult) this.client.gson.fromJson(json, new HaowanCommentPostTypeToken(this).getType());
                // Success requires ret == 0; any other ret yields ServerException("data error:" +
                // msg) and no onNext.
                if (localResponseResult.getRet() == 0) {
                    ((Subscriber) subscriber).onNext(localResponseResult.getData());
                    subscriber.onCompleted();
                    return;
                }
                subscriber.onError(new ServerException("data error:" + localResponseResult.getMsg()));
                return;
            } catch (Exception localException) {
                // Wrapping here means a Gson syntax error surfaces with the same type as a failed
                // connection; the cause keeps the original exception.
                subscriber.onError(new NetworkException(localException));
                return;
            }
        }
        subscriber.onError(new NetworkException("network exception."));
    }
}
