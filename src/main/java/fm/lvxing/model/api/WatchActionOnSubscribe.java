/*
 * Sends params through ServerApi.unwatchTagOrPlace on each subscription and emits the WatchEntity
 * parsed from the reply. After a connectivity check, the repository's Gson parses the string as
 * ResponseResult<WatchEntity> via WatchActionType. When getRet() is 0 it calls onNext(getData())
 * and then onCompleted. Being offline ends in NetworkException "network exception.", an empty body
 * in NetworkException "Response is empty.", and a non-zero code in a ServerException prefixed
 * "data error:".
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.entity.WatchEntity;
import fm.lvxing.model.api.http.ServerApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class WatchActionOnSubscribe implements Observable.OnSubscribe<WatchEntity> {
    final RemoteApiImpl repository;
    final Map params;

    WatchActionOnSubscribe(RemoteApiImpl repository, Map params) {
        this.repository = repository;
        this.params = params;
    }

    @Override // rx.functions.Action1
    public void call(Subscriber<? super WatchEntity> subscriber) {
        postWatch(subscriber);
    }

    public void postWatch(Subscriber<? super WatchEntity> subscriber) {
        // When isNetworkAvailable returns false, the request is skipped and onError fires at once.
        if (NetworkUtils.isNetworkAvailable(this.repository.context)) {
            try {
                String content = ServerApi.unwatchTagOrPlace(this.repository.context, this.params);
                if (TextUtils.isEmpty(content)) {
                    subscriber.onError(new NetworkException("Response is empty."));
                    return;
                }
                ResponseResult<WatchEntity> responseResult = (ResponseResult) this.repository.gson.fromJson(content, new WatchActionType(this).getType());
                if (responseResult.getRet() == 0) {
                    subscriber.onNext(responseResult.getData());
                    subscriber.onCompleted();
                    return;
                }
                // For example, getRet() 1 with getMsg() "denied" gives a ServerException with the
                // message "data error:denied".
                subscriber.onError(new ServerException("data error:" + responseResult.getMsg()));
            } catch (Exception e) {
                // Request and parsing failures pass on the caught exception as the cause.
                subscriber.onError(new NetworkException(e));
            }
        } else {
            subscriber.onError(new NetworkException("network exception."));
        }
    }
}
