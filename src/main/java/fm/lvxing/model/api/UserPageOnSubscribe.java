/*
 * Loads one page of users from HttpApi.listUserFollowers and emits it as PagingListResult<User>
 * through RxJava. fetchUserPage checks connectivity with the RemoteApiImpl context and runs the
 * request synchronously on the subscribing thread. It decodes the envelope with the client's Gson
 * and UserPageTypeToken, then emits the page plus onCompleted only when ret is 0.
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

class UserPageOnSubscribe implements Observable.OnSubscribe {
    final RemoteApiImpl client;
    final Map params;

    UserPageOnSubscribe(RemoteApiImpl paramRemoteApiImpl, Map paramMap) {
        this.client = paramRemoteApiImpl;
        this.params = paramMap;
    }

    @Override
    public void call(Object paramObject) {
        fetchUserPage((Subscriber<? super PagingListResult<User>>) paramObject);
    }

    public void fetchUserPage(Subscriber<? super PagingListResult<User>> subscriber) {
        if (NetworkUtils.isNetworkAvailable(this.client.context)) {
            try {
                // params is passed through untouched; this class adds nothing to the request.
                String json = HttpApi.listUserFollowers(this.client.context, this.params);
                if (!TextUtils.isEmpty(json)) {
                    ResponseResult localResponseResult = (ResponseResult) this.client.gson.fromJson(json, new UserPageTypeToken(this).getType());
                    // ret 0 emits the page; any other ret sends a ServerException with getMsg.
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
                // A Gson failure, a null envelope or an exception from the subscriber's onNext all
                // arrive as a NetworkException wrapping the cause.
                subscriber.onError(new NetworkException(localException));
            }
        } else {
            // Offline yields a NetworkException with no message, the same as an empty reply.
            subscriber.onError(new NetworkException());
        }
    }
}
