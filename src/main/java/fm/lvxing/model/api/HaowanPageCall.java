/*
 * Loads a page of Haowan items per subscription by calling ApiRequests.listUserTogo with params
 * once connectivity is confirmed, decoding the text with client.gson into
 * ResponseResult<PagingListResult<Haowan>>, and emitting the page plus completion, or one error.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.Haowan;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.model.api.request.ApiRequests;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class HaowanPageCall implements Observable.OnSubscribe<PagingListResult<Haowan>> {
    /**
     * Provides the context for the availability check and the request, and the Gson used to
     * decode.
     */
    final RemoteApiImpl client;
    final Map params;

    HaowanPageCall(RemoteApiImpl client, Map mapParams) {
        this.client = client;
        params = mapParams;
    }

    public void call(Subscriber<? super PagingListResult<Haowan>> subscriber) {
        loadHaowanPage(subscriber);
    }

    public void loadHaowanPage(Subscriber<? super PagingListResult<Haowan>> subscriber) {
        if (NetworkUtils.isNetworkAvailable(client.context)) {
            try {
                String json = ApiRequests.listUserTogo(client.context, params);
                // TextUtils.isEmpty covers null and the zero-length string alike, and both are
                // reported as a network failure.
                if (!TextUtils.isEmpty(json)) {
                    ResponseResult<PagingListResult<Haowan>> response = client.gson.fromJson(json, new HaowanPageType(this).getType());
                    // Only ret 0 delivers data; for example, ret 5 ends with a ServerException
                    // carrying msg.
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
                // Exceptions from the request or from Gson parsing arrive here wrapped in a
                // NetworkException.
                subscriber.onError(new NetworkException(e));
            }
        } else {
            subscriber.onError(new NetworkException());
        }
    }
}
