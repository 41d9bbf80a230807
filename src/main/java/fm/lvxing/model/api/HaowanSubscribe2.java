/*
 * Fetches a page of Haowan entries through HttpApi.listUserBeen each time call() runs.
 * fetchHaowans checks connectivity, parses the body with HaowanType through the client's Gson, and
 * when ret is 0 emits the PagingListResult<Haowan> and completes. Any other ret becomes a
 * ServerException with the reply's msg. No network, an empty body or any thrown exception becomes
 * a NetworkException.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.Haowan;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.ResponseResult;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

import fm.lvxing.model.api.http.HttpApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

class HaowanSubscribe2 implements Observable.OnSubscribe<PagingListResult<Haowan>> {
    final RemoteApiImpl client;
    /**
     * Passed to HttpApi as given.
     */
    final Map           params;

    HaowanSubscribe2(final RemoteApiImpl client, final Map params) {
        this.client = client;
        this.params = params;
    }

    @Override
    public void call(Subscriber<? super PagingListResult<Haowan>> subscriber) {
        fetchHaowans(subscriber);
    }

    public void fetchHaowans(Subscriber<? super PagingListResult<Haowan>> subscriber) {
        if (NetworkUtils.isNetworkAvailable(client.context)) {
            try {
                String response = HttpApi.listUserBeen(client.context, params);
                if (!TextUtils.isEmpty(response)) {
                    ResponseResult result = client.gson.fromJson(response, new HaowanType().getType());
                    if (result.getRet() == 0) {
                        subscriber.onNext((PagingListResult<Haowan>) result.getData());
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new ServerException(result.getMsg()));
                    }
                } else {
                    subscriber.onError(new NetworkException());
                }
            } catch (Exception e) {
                // This also catches a ClassCastException when data does not match the cast above,
                // and Gson errors on malformed JSON.
                subscriber.onError(new NetworkException(e));
            }
        } else {
            subscriber.onError(new NetworkException());
        }
    }
}
