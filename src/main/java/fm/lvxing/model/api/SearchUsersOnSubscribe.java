/*
 * Runs a user search through HttpApi.searchUsers and emits one PagingListResult<User> page via
 * RxJava. fetchUserSearch checks connectivity with the RemoteApiImpl context and sends params on
 * the subscribing thread. It decodes the ResponseResult envelope with the client's Gson and
 * SearchUsersTypeToken, then emits data and onCompleted only when ret is 0.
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

class SearchUsersOnSubscribe implements Observable.OnSubscribe {
    final RemoteApiImpl client;
    final Map params;

    SearchUsersOnSubscribe(RemoteApiImpl paramRemoteApiImpl, Map paramMap) {
        this.client = paramRemoteApiImpl;
        this.params = paramMap;
    }

    @Override
    public void call(Object paramObject) {
        fetchUserSearch((Subscriber<? super PagingListResult<User>>) paramObject);
    }

    public void fetchUserSearch(Subscriber<? super PagingListResult<User>> subscriber) {
        // Offline and empty-body failures both raise a NetworkException with no message, so
        // subscribers cannot tell them apart by text.
        if (NetworkUtils.isNetworkAvailable(this.client.context)) {
            try {
                String json = HttpApi.searchUsers(this.client.context, this.params);
                if (!TextUtils.isEmpty(json)) {
                    ResponseResult localResponseResult = (ResponseResult) this.client.gson.fromJson(json, new SearchUsersTypeToken(this).getType());
                    // A non-zero ret passes getMsg unprefixed into ServerException; a ret of 0
                    // emits the page even if it holds no users.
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
                // Gson errors and a null envelope end up here as a NetworkException carrying the
                // cause.
                subscriber.onError(new NetworkException(localException));
            }
        } else {
            subscriber.onError(new NetworkException());
        }
    }
}
