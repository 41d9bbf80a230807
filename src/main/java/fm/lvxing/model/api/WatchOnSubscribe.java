/*
 * Sends params through ServerApi.watchTagOrPlace on each subscription and emits the resulting
 * WatchEntity. It checks connectivity, then parses the reply with the repository's Gson as
 * ResponseResult<WatchEntity> using WatchType. When getRet() is 0 it emits getData() and then
 * completes. Otherwise onError receives a NetworkException when offline, for an empty body, or
 * wrapping any thrown exception, or a ServerException with "data error:" plus getMsg() for a
 * non-zero code.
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

class WatchOnSubscribe implements Observable.OnSubscribe<WatchEntity> {
    /**
     * Provides the context used for the connectivity check and the request, and the Gson instance
     * used for parsing.
     */
    final RemoteApiImpl repository;
    final Map params;

    WatchOnSubscribe(RemoteApiImpl repository, Map params) {
        this.repository = repository;
        this.params = params;
    }

    @Override // rx.functions.Action1
    public void call(Subscriber<? super WatchEntity> subscriber) {
        fetchWatch(subscriber);
    }

    public void fetchWatch(Subscriber<? super WatchEntity> subscriber) {
        if (NetworkUtils.isNetworkAvailable(this.repository.context)) {
            try {
                String content = ServerApi.watchTagOrPlace(this.repository.context, this.params);
                if (TextUtils.isEmpty(content)) {
                    subscriber.onError(new NetworkException("Response is empty."));
                    return;
                }
                ResponseResult<WatchEntity> responseResult = (ResponseResult) this.repository.gson.fromJson(content, new WatchType(this).getType());
                if (responseResult.getRet() == 0) {
                    subscriber.onNext(responseResult.getData());
                    // onCompleted comes right after the single onNext, so each subscription yields
                    // at most one WatchEntity.
                    subscriber.onCompleted();
                    return;
                }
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
