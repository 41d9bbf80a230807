/*
 * Requests a page of User records per subscription via ApiRequests.listBeenUsers after a
 * connectivity check, decodes the text with client.gson through UserPageType into
 * ResponseResult<PagingListResult<User>>, and emits that page with completion, or a single error.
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

class UserPageCall implements Observable.OnSubscribe<PagingListResult<User>> {
    final RemoteApiImpl client;
    final Map params;

    UserPageCall(RemoteApiImpl client, Map mapParams) {
        this.client = client;
        params = mapParams;
    }

    public void call(Subscriber<? super PagingListResult<User>> subscriber) {
        loadUserPage(subscriber);
    }

    public void loadUserPage(Subscriber<? super PagingListResult<User>> subscriber) {
        // The check gates the request: when offline, only a no-argument NetworkException is
        // signalled.
        if (NetworkUtils.isNetworkAvailable(client.context)) {
            try {
                String json = ApiRequests.listBeenUsers(client.context, params);
                // Null and empty replies are not parsed, and both count as network failures.
                if (!TextUtils.isEmpty(json)) {
                    ResponseResult<PagingListResult<User>> response = client.gson.fromJson(json, new UserPageType(this).getType());
                    // Only ret 0 yields data; a value such as 7 yields a ServerException with msg.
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
                // Failures inside the try, including Gson parse errors, arrive as a
                // NetworkException.
                subscriber.onError(new NetworkException(e));
            }
        } else {
            subscriber.onError(new NetworkException());
        }
    }
}
