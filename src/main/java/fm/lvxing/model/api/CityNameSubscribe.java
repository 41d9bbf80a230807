/*
 * Fetches a CityNameCollection through HttpApi.listBeenCities each time call() runs. With no
 * connectivity or an empty body, the subscriber gets a NetworkException. A parsed reply with a
 * nonzero ret gives a ServerException holding the server's msg, and ret 0 emits the data and
 * completes.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.CityNameCollection;
import fm.lvxing.domain.entity.ResponseResult;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

import fm.lvxing.model.api.http.HttpApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

class CityNameSubscribe implements Observable.OnSubscribe<CityNameCollection> {
    final RemoteApiImpl client;
    /**
     * Passed to HttpApi as given; nothing here reads it.
     */
    final Map           params;

    CityNameSubscribe(final RemoteApiImpl client, final Map params) {
        this.client = client;
        this.params = params;
    }

    @Override
    public void call(Subscriber<? super CityNameCollection> subscriber) {
        fetchCityNames(subscriber);
    }

    public void fetchCityNames(Subscriber<? super CityNameCollection> subscriber) {
        if (NetworkUtils.isNetworkAvailable(client.context)) {
            try {
                String response = HttpApi.listBeenCities(client.context, params);
                if (!TextUtils.isEmpty(response)) {
                    // If Gson yields null, getRet below throws and the catch reports a
                    // NetworkException.
                    ResponseResult result = client.gson.fromJson(response, new CityNameType().getType());
                    if (result.getRet() == 0) {
                        // Unchecked cast from the raw result; a null data field is emitted as
                        // null.
                        subscriber.onNext((CityNameCollection) result.getData());
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new ServerException(result.getMsg()));
                    }
                } else {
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
