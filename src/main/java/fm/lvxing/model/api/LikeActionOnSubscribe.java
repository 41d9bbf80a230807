/*
 * Sends params through ServerApi.postHaowanUnvote on each subscription and reports the parsed
 * LikeBean. After a connectivity check, the repository's Gson parses the response string as
 * ResponseResult<LikeBean> via LikeActionType. When getRet() is 0 it emits getData() and
 * completes. Offline and empty bodies give a NetworkException, a non-zero code gives a
 * ServerException with getMsg(), and thrown exceptions give a NetworkException that wraps them.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.LikeBean;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.model.api.http.ServerApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class LikeActionOnSubscribe implements Observable.OnSubscribe<LikeBean> {
    final RemoteApiImpl repository;
    final Map params;

    LikeActionOnSubscribe(RemoteApiImpl repository, Map params) {
        this.repository = repository;
        this.params = params;
    }

    @Override // rx.functions.Action1
    public void call(Subscriber<? super LikeBean> subscriber) {
        postLike(subscriber);
    }

    public void postLike(Subscriber<? super LikeBean> subscriber) {
        if (NetworkUtils.isNetworkAvailable(this.repository.context)) {
            try {
                String content = ServerApi.postHaowanUnvote(this.repository.context, this.params);
                // An empty body is reported as a network failure rather than being parsed.
                if (TextUtils.isEmpty(content)) {
                    subscriber.onError(new NetworkException());
                    return;
                }
                ResponseResult<LikeBean> responseResult = (ResponseResult) this.repository.gson.fromJson(content, new LikeActionType(this).getType());
                if (responseResult.getRet() == 0) {
                    subscriber.onNext(responseResult.getData());
                    subscriber.onCompleted();
                    return;
                }
                subscriber.onError(new ServerException(responseResult.getMsg()));
            } catch (Exception e) {
                subscriber.onError(new NetworkException(e));
            }
        } else {
            subscriber.onError(new NetworkException());
        }
    }
}
