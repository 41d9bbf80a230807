/*
 * Turns params into a LocationResult on each subscription via ServerApi.convertGeoToLocationAlt.
 * After a connectivity check, the repository's Gson parses the returned string as
 * ResponseResult<LocationResult>, typed by LocationType. When getRet() is 0 it emits getData() and
 * then completes. Offline and empty-body cases give a NetworkException with no message, a non-zero
 * code gives a ServerException with getMsg(), and thrown exceptions give a NetworkException
 * wrapping them.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.LocationResult;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.model.api.http.ServerApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class LocationOnSubscribe implements Observable.OnSubscribe<LocationResult> {
    final RemoteApiImpl repository;
    final Map params;

    LocationOnSubscribe(RemoteApiImpl repository, Map params) {
        this.repository = repository;
        this.params = params;
    }

    @Override // rx.functions.Action1
    public void call(Subscriber<? super LocationResult> subscriber) {
        fetchLocation(subscriber);
    }

    public void fetchLocation(Subscriber<? super LocationResult> subscriber) {
        if (NetworkUtils.isNetworkAvailable(this.repository.context)) {
            try {
                String content = ServerApi.convertGeoToLocationAlt(this.repository.context, this.params);
                if (TextUtils.isEmpty(content)) {
                    subscriber.onError(new NetworkException());
                    return;
                }
                // The raw cast goes unchecked; LocationType alone decides what data is parsed
                // into, so it must stay in step with the declared type.
                ResponseResult<LocationResult> responseResult = (ResponseResult) this.repository.gson.fromJson(content, new LocationType(this).getType());
                if (responseResult.getRet() == 0) {
                    subscriber.onNext(responseResult.getData());
                    subscriber.onCompleted();
                    return;
                }
                subscriber.onError(new ServerException(responseResult.getMsg()));
            } catch (Exception e) {
                subscriber.onError(new NetworkException(e));
            }
        } else {
            subscriber.onError(new NetworkException());
        }
    }
}
