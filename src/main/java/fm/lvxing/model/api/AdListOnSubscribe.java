/*
 * Emits a list of Ad for each subscription by passing params to ServerApi.listHaowanAds after a
 * connectivity check. The returned string is parsed by the repository's Gson as a ResponseResult
 * whose generic shape comes from AdListType. When getRet() is 0, getData() goes to onNext,
 * followed by onCompleted. Every other path ends in onError: a NetworkException with no message
 * when offline or when the body is empty, a ServerException holding getMsg() for a non-zero code,
 * and a wrapping NetworkException for anything thrown.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.Ad;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.model.api.http.ServerApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class AdListOnSubscribe implements Observable.OnSubscribe<List<Ad>> {
    final RemoteApiImpl repository;
    final Map params;

    AdListOnSubscribe(RemoteApiImpl repository, Map params) {
        this.repository = repository;
        this.params = params;
    }

    @Override // rx.functions.Action1
    public void call(Subscriber<? super List<Ad>> subscriber) {
        fetchAdList(subscriber);
    }

    public void fetchAdList(Subscriber<? super List<Ad>> subscriber) {
        if (NetworkUtils.isNetworkAvailable(this.repository.context)) {
            try {
                // The call returns the body as a String before this method goes on, so the work
                // runs on whichever thread subscribes.
                String content = ServerApi.listHaowanAds(this.repository.context, this.params);
                if (TextUtils.isEmpty(content)) {
                    subscriber.onError(new NetworkException());
                    return;
                }
                ResponseResult<List<Ad>> responseResult = (ResponseResult) this.repository.gson.fromJson(content, new AdListType(this).getType());
                if (responseResult.getRet() == 0) {
                    subscriber.onNext(responseResult.getData());
                    subscriber.onCompleted();
                    return;
                }
                subscriber.onError(new ServerException(responseResult.getMsg()));
            } catch (Exception e) {
                // Request and parsing failures pass on the caught exception as the cause.
                subscriber.onError(new NetworkException(e));
            }
        } else {
            subscriber.onError(new NetworkException());
        }
    }
}
