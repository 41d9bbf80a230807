/*
 * Sends a follow request through NahaowanApi.postFollow and maps the reply to an RxJava result.
 * The reply has the same ResponseResult<FollowEntity> shape as the unfollow call and is parsed
 * through FollowUserTypeToken. Connectivity is checked first on every subscription, so each
 * subscriber causes a fresh request.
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

/**
 * Calls postFollow once per subscription and emits one FollowEntity or an error.
 */
class FollowUserSubscribe implements Observable.OnSubscribe<FollowEntity> {
    final RemoteApiImpl api;
    final Map params;

    FollowUserSubscribe(RemoteApiImpl api, Map params) {
        this.api = api;
        this.params = params;
    }

    @Override
    public void call(Subscriber<? super FollowEntity> sub) {
        fetchFollowUser(sub);
    }

    public void fetchFollowUser(Subscriber<? super FollowEntity> sub) {
        // With no network, onError gets a NetworkException and postFollow is not called.
        if (NetworkUtils.isNetworkAvailable(api.context)) {
            try {
                String json = NahaowanApi.postFollow(api.context, params);
                // A null or empty body is treated like a lost connection and reported as a
                // NetworkException.
                if (TextUtils.isEmpty(json)) {
                    sub.onError(new NetworkException());
                } else {
                    ResponseResult<FollowEntity> r =
                        api.gson.fromJson(json, (new FollowUserTypeToken(this)).getType());
                    // Only ret 0 counts as success: the FollowEntity is emitted and then
                    // onCompleted. For example, ret 2 reports a ServerException with getMsg() and
                    // never calls onNext.
                    if (r.getRet() == 0) {
                        sub.onNext(r.getData());
                        sub.onCompleted();
                    } else {
                        sub.onError(new ServerException(r.getMsg()));
                    }
                }
            } catch (Exception e)
            {
                // JSON and request exceptions end here.
                sub.onError(new NetworkException(e));
            }
        } else {
            sub.onError(new NetworkException());
        }
    }
}
