/*
 * Wraps one HttpApi.addTopicComment request as an RxJava OnSubscribe that emits a CommentId. On
 * subscription, call hands the subscriber to fetchCommentId. That method checks connectivity
 * through the shared RemoteApiImpl context and runs the request on the subscribing thread. It
 * parses the reply with the client's Gson into a ResponseResult envelope and emits its data only
 * when ret is 0.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.CommentId;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.model.api.http.HttpApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class CommentIdOnSubscribe implements Observable.OnSubscribe {
    final RemoteApiImpl client;
    final Map params;

    CommentIdOnSubscribe(RemoteApiImpl paramRemoteApiImpl, Map paramMap) {
        this.client = paramRemoteApiImpl;
        this.params = paramMap;
    }

    @Override
    public void call(Object paramObject) {
        fetchCommentId((Subscriber) paramObject);
    }

    public void fetchCommentId(Subscriber<? super CommentId> subscriber) {
        // Offline, no request is made and the subscriber gets a NetworkException with no message
        // or cause.
        if (NetworkUtils.isNetworkAvailable(this.client.context)) {
            try {
                String json = HttpApi.addTopicComment(this.client.context, this.params);
                if (TextUtils.isEmpty(json)) {
                    subscriber.onError(new NetworkException());
                } else {
                    ResponseResult localResponseResult = (ResponseResult) this.client.gson.fromJson(json, new CommentIdType().getType());
                    // ret 0 is the only success value: ret 0 emits getData and then completes,
                    // while ret 3 sends a ServerException carrying getMsg.
                    if (localResponseResult.getRet() == 0) {
                        ((Subscriber) subscriber).onNext(localResponseResult.getData());
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new ServerException(localResponseResult.getMsg()));
                    }
                }
            } catch (Exception localException) {
                // Parse errors, a null envelope and exceptions thrown by the subscriber's own
                // callbacks all end up here as a wrapped NetworkException.
                subscriber.onError(new NetworkException(localException));
            }
        } else {
            subscriber.onError(new NetworkException());
        }
    }
}
