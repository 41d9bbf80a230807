/*
 * Loads a page of User records per subscription through ApiRequests.listTogoUsers once
 * connectivity is confirmed, decoding the text with client.gson via UserListPageType into
 * ResponseResult<PagingListResult<User>> and emitting the page plus completion, or one error.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.entity.User;
import fm.lvxing.model.api.request.ApiRequests;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class UserListPageCall implements Observable.OnSubscribe<PagingListResult<User>> {
    /**
     * Supplies both the context for the availability check and the request and the Gson instance
     * for decoding.
     */
    final RemoteApiImpl client;
    final Map params;

    UserListPageCall(RemoteApiImpl client, Map mapParams) {
        this.client = client;
        params = mapParams;
    }

    public void call(Subscriber<? super PagingListResult<User>> subscriber) {
        loadUserListPage(subscriber);
    }

    public void loadUserListPage(Subscriber<? super PagingListResult<User>> subscriber) {
        if (NetworkUtils.isNetworkAvailable(client.context)) {
            try {
                String json = ApiRequests.listTogoUsers(client.context, params);
                // A null or zero-length body skips parsing and is reported as a NetworkException.
                if (!TextUtils.isEmpty(json)) {
                    ResponseResult<PagingListResult<User>> response = client.gson.fromJson(json, new UserListPageType(this).getType());
                    // ret 0 is success; for any other value, for example 1, the server's msg
                    // becomes a ServerException.
                    if (response.getRet() == 0) {
                        subscriber.onNext(response.getData());
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new ServerException(response.getMsg()));
                    }
                } else {
                    subscriber.onError(new NetworkException());
                }
            } catch (Exception e) {
                // The original exception is kept as the cause.
                subscriber.onError(new NetworkException(e));
            }
        } else {
            // When offline, the request is skipped and a NetworkException with no arguments is
            // sent.
            subscriber.onError(new NetworkException());
        }
    }
}
