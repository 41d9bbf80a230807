/*
 * For each subscription it checks connectivity, sends params to ServerApi.convertGeoToLocation and
 * parses the returned string with the repository's Gson as ResponseResult<AreaEntity>, using
 * AreaType for the generic type. When getRet() is 0 it emits getData() and completes; every other
 * outcome ends in onError. Offline and empty-body cases raise a NetworkException with a fixed
 * message, and a non-zero code raises a ServerException carrying getMsg().
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.AreaEntity;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.model.api.http.ServerApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class AreaOnSubscribe implements Observable.OnSubscribe<AreaEntity> {
    /**
     * Supplies both the Android context for the connectivity check and the request, and the Gson
     * instance used for parsing.
     */
    final RemoteApiImpl repository;
    final Map params;

    AreaOnSubscribe(RemoteApiImpl repository, Map params) {
        this.repository = repository;
        this.params = params;
    }

    @Override // rx.functions.Action1
    public void call(Subscriber<? super AreaEntity> subscriber) {
        fetchArea(subscriber);
    }

    public void fetchArea(Subscriber<? super AreaEntity> subscriber) {
        if (NetworkUtils.isNetworkAvailable(this.repository.context)) {
            try {
                String content = ServerApi.convertGeoToLocation(this.repository.context, this.params);
                // TextUtils.isEmpty treats both null and "" as empty, so a null body stops here
                // before Gson sees it.
                if (TextUtils.isEmpty(content)) {
                    subscriber.onError(new NetworkException("Response is empty."));
                    return;
                }
                ResponseResult<AreaEntity> responseResult = (ResponseResult) this.repository.gson.fromJson(content, new AreaType(this).getType());
                if (responseResult.getRet() == 0) {
                    subscriber.onNext(responseResult.getData());
                    subscriber.onCompleted();
                    return;
                }
                subscriber.onError(new ServerException("data error:" + responseResult.getMsg()));
            } catch (Exception e) {
                // Request and parsing failures are wrapped with the original exception as cause.
                subscriber.onError(new NetworkException(e));
            }
        } else {
            subscriber.onError(new NetworkException("network exception."));
        }
    }
}
