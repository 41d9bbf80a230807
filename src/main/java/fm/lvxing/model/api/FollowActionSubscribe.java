/*
 * Wraps NahaowanApi.postUnfollow as an RxJava OnSubscribe that yields one FollowEntity. A
 * subscription checks connectivity, sends the request with the stored params, and parses the reply
 * through FollowActionTypeToken. A reply with ret 0 emits its data and completes; an empty body, a
 * nonzero ret or any thrown exception is reported through onError.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.FollowEntity;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.model.api2.NahaowanApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class FollowActionSubscribe implements Observable.OnSubscribe<FollowEntity> {
    final RemoteApiImpl api;
    final Map params;

    FollowActionSubscribe(RemoteApiImpl api, Map params) {
        this.api = api;
        this.params = params;
    }

    @Override
    public void call(Subscriber<? super FollowEntity> sub) {
        fetchFollowAction(sub);
    }

    public void fetchFollowAction(Subscriber<? super FollowEntity> sub) {
        // When offline, the request is never sent and the subscriber gets a NetworkException that
        // has no cause.
        if (NetworkUtils.isNetworkAvailable(api.context)) {
            try {
                String json = NahaowanApi.postUnfollow(api.context, params);
                // TextUtils.isEmpty is true for both null and "", so a missing body counts as a
                // network failure, not a server error.
                if (TextUtils.isEmpty(json)) {
                    sub.onError(new NetworkException());
                } else {
                    ResponseResult<FollowEntity> r =
                        api.gson.fromJson(json, (new FollowActionTypeToken(this)).getType());
                    if (r.getRet() == 0) {
                        sub.onNext(r.getData());
                        sub.onCompleted();
                    } else {
                        sub.onError(new ServerException(r.getMsg()));
                    }
                }
            } catch (Exception e)
            {
                // A null parse result also lands here, because r.getRet() then throws a
                // NullPointerException that is wrapped like any other failure.
                sub.onError(new NetworkException(e));
            }
        } else {
            sub.onError(new NetworkException());
        }
    }
}
