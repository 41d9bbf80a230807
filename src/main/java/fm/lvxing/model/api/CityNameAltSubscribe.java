/*
 * Fetches a CityNameCollection through HttpApi.listTogoCities, with one request per call(). The
 * connectivity check, the Gson parse with CityNameAltType and the ret test lead either to one
 * onNext then onCompleted, or to an onError carrying a NetworkException or ServerException. It
 * differs from CityNameSubscribe only in its HttpApi method and TypeToken class, and the two
 * tokens resolve to the same type.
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

class CityNameAltSubscribe implements Observable.OnSubscribe<CityNameCollection> {
    /**
     * Shared client supplying the Android context and the Gson instance.
     */
    final RemoteApiImpl client;
    final Map           params;

    CityNameAltSubscribe(final RemoteApiImpl client, final Map params) {
        this.client = client;
        this.params = params;
    }

    @Override
    public void call(Subscriber<? super CityNameCollection> subscriber) {
        fetchCityNamesAlt(subscriber);
    }

    public void fetchCityNamesAlt(Subscriber<? super CityNameCollection> subscriber) {
        if (NetworkUtils.isNetworkAvailable(client.context)) {
            try {
                String response = HttpApi.listTogoCities(client.context, params);
                // TextUtils.isEmpty is true for null as well as "", so a missing body takes the
                // NetworkException branch below.
                if (!TextUtils.isEmpty(response)) {
                    ResponseResult result = client.gson.fromJson(response, new CityNameAltType().getType());
                    if (result.getRet() == 0) {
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
