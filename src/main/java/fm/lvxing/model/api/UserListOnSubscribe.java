/*
 * Loads one page of users from HttpApi.listUserFollows and emits it as PagingListResult<User>
 * through RxJava. fetchUserList checks connectivity with the RemoteApiImpl context and sends
 * params on the subscribing thread. It decodes the ResponseResult envelope with the client's Gson
 * and UserListTypeToken, then emits the page and onCompleted only when ret is 0.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.entity.User;
import fm.lvxing.model.api.http.HttpApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class UserListOnSubscribe implements Observable.OnSubscribe {
    final RemoteApiImpl client;
    final Map params;

    UserListOnSubscribe(RemoteApiImpl paramRemoteApiImpl, Map paramMap) {
        this.client = paramRemoteApiImpl;
        this.params = paramMap;
    }

    @Override
    public void call(Object paramObject) {
        fetchUserList((Subscriber<? super PagingListResult<User>>) paramObject);
    }

    public void fetchUserList(Subscriber<? super PagingListResult<User>> subscriber) {
        if (NetworkUtils.isNetworkAvailable(this.client.context)) {
            try {
                String json = HttpApi.listUserFollows(this.client.context, this.params);
                // A non-empty body is required before parsing; a null or empty one falls through
                // to the NetworkException below.
                if (!TextUtils.isEmpty(json)) {
                    ResponseResult localResponseResult = (ResponseResult) this.client.gson.fromJson(json, new UserListTypeToken(this).getType());
                    // Any ret other than 0, such as 4, becomes a ServerException carrying getMsg
                    // unprefixed.
                    if (localResponseResult.getRet() == 0) {
                        ((Subscriber) subscriber).onNext(localResponseResult.getData());
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new ServerException(localResponseResult.getMsg()));
                    }
                } else {
                    subscriber.onError(new NetworkException());
                }
            } catch (Exception localException) {
                // Parse errors and a null envelope are wrapped as NetworkException with the cause
                // kept.
                subscriber.onError(new NetworkException(localException));
            }
        } else {
            // Offline gives a NetworkException with the same missing message as an empty body.
            subscriber.onError(new NetworkException());
        }
    }
}
