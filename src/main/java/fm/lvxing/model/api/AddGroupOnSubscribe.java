/*
 * Runs the add-group request on subscription. It checks connectivity with the shared RemoteApiImpl
 * context, sends params through HttpApi.addGroup, and decodes the JSON reply with the api's Gson
 * into a ResponseResult<Id> via AddGroupResultTypeToken. A ret of 0 emits the data. A nonzero ret,
 * an empty reply, no network or a thrown exception goes to onError.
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
 * Creates a group. A subscriber gets either the new Id followed by completion, or exactly one
 * error.
 */
class AddGroupOnSubscribe implements Observable.OnSubscribe<Id> {

    final RemoteApiImpl api;
    /**
     * Raw map handed unchanged to HttpApi.addGroup on each subscription.
     */
    final Map params;

    AddGroupOnSubscribe(RemoteApiImpl api, Map params) {
        this.api = api;
        this.params = params;
    }
    @Override
    public void call(Subscriber<? super Id> subscriber) {
        fetchAddGroup(subscriber);
    }

    public void fetchAddGroup(Subscriber<? super Id> subscriber) {
        // Without a network no request is made, and the error carries no cause.
        if (NetworkUtils.isNetworkAvailable(api.context)) {
            try {
                String json = HttpApi.addGroup(api.context, params);
                if (!TextUtils.isEmpty(json)) {
                    ResponseResult<Id> result = api.gson.fromJson(json, new AddGroupResultTypeToken(this).getType());
                    // For example, a reply with ret 3 yields a ServerException carrying that
                    // reply's msg.
                    if (result.getRet() == 0) {
                        Id data = result.getData();
                        subscriber.onNext(data);
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new ServerException(result.getMsg()));
                    }
                }else {
                    subscriber.onError(new NetworkException());
                }

            } catch (Exception e) {
                subscriber.onError(new NetworkException(e));
            }

        } else {
            subscriber.onError(new NetworkException());
        }
    }
}
