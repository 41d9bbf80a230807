/*
 * Submits a group edit on subscription and reports the Id the server returns. It checks
 * connectivity with the RemoteApiImpl context, posts params through HttpApi.editGroup, and parses
 * the reply into ResponseResult<Id> with the api's Gson and EditGroupResultTypeToken. On ret 0 it
 * emits the Id, then completes. Otherwise onError receives a ServerException for a nonzero ret, or
 * a NetworkException for the other failures.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.Id;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.model.api.http.HttpApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * Edits a group. It runs on the subscribing thread, because the HTTP call happens inside call().
 */
class EditGroupOnSubscribe implements Observable.OnSubscribe<Id> {

    final RemoteApiImpl api;
    /**
     * Forwarded unchanged to HttpApi.editGroup on every subscription.
     */
    final Map params;

    EditGroupOnSubscribe(RemoteApiImpl api, Map params) {
        this.api = api;
        this.params = params;
    }
    @Override
    public void call(Subscriber<? super Id> subscriber) {
        fetchEditGroup(subscriber);
    }

    public void fetchEditGroup(Subscriber<? super Id> subscriber) {
        if (NetworkUtils.isNetworkAvailable(api.context)) {
            try {
                String json = HttpApi.editGroup(api.context, params);
                if (!TextUtils.isEmpty(json)) {
                    ResponseResult<Id> result = api.gson.fromJson(json, new EditGroupResultTypeToken(this).getType());
                    // Any ret other than 0, say 1, goes to onError as a ServerException holding
                    // the reply's msg.
                    if (result.getRet() == 0) {
                        Id data = result.getData();
                        subscriber.onNext(data);
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new ServerException(result.getMsg()));
                    }
                }else {
                    // An empty or null body counts as a network failure.
                    subscriber.onError(new NetworkException());
                }

            } catch (Exception e) {
                // Every exception in the block, JSON failures included, surfaces as a
                // NetworkException built from e.
                subscriber.onError(new NetworkException(e));
            }

        } else {
            subscriber.onError(new NetworkException());
        }
    }
}
