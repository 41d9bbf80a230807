/*
 * Fetches a page of nearby users through NahaowanApi.listNearbyUsers and exposes it as an RxJava
 * OnSubscribe. Work starts only when the Observable is subscribed, and it runs on the subscribing
 * thread. The reply goes through NearUserTypeToken and the shared Gson, and the server's ret code
 * decides between emitting the page and raising a ServerException.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.NearUserEntity;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.model.api2.NahaowanApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class NearUserSubscribe implements Observable.OnSubscribe
        <PagingListResult<NearUserEntity>> {
    final RemoteApiImpl api;
    final Map params;

    NearUserSubscribe(RemoteApiImpl api, Map params) {
        this.api = api;
        this.params = params;
    }

    @Override
    public void call(Subscriber<? super PagingListResult<NearUserEntity>> sub) {
        fetchNearUsers(sub);
    }

    public void fetchNearUsers(Subscriber<? super PagingListResult<NearUserEntity>> sub) {
        // The connectivity check comes first, so an offline call ends with a NetworkException
        // before any request.
        if (NetworkUtils.isNetworkAvailable(api.context)) {
            try {
                String json = NahaowanApi.listNearbyUsers(api.context, params);
                // Covers both a null and an empty reply, and either one becomes a
                // NetworkException.
                if (TextUtils.isEmpty(json)) {
                    sub.onError(new NetworkException());
                } else {
                    ResponseResult<PagingListResult<NearUserEntity>> r =
                        api.gson.fromJson(json, (new NearUserTypeToken(this)).getType());
                    // With ret 0, getData() is emitted and the stream completes; a ret of 3, for
                    // instance, gives ServerException(getMsg()) and no onNext.
                    if (r.getRet() == 0) {
                        sub.onNext(r.getData());
                        sub.onCompleted();
                    } else {
                        sub.onError(new ServerException(r.getMsg()));
                    }
                }
            } catch (Exception e) {
                // A thrown request or parse error, or a null parse result, is wrapped as the cause
                // of a NetworkException.
                sub.onError(new NetworkException(e));
            }
        } else {
            sub.onError(new NetworkException());
        }
    }
}
