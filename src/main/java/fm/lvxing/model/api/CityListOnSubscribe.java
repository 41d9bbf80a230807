/*
 * Produces a PagingListResult of CityEntity for each subscription by calling ServerApi.listCities
 * with only the repository's context, so this class holds no request params. Gson parses the
 * returned string as ResponseResult<PagingListResult<CityEntity>> via CityListType. When getRet()
 * is 0 it emits getData() and completes. Otherwise onError receives a NetworkException when
 * offline, a NetworkException for an empty body, or a "data error:" ServerException for a non-zero
 * code.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.CityEntity;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.model.api.http.ServerApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import rx.Observable;
import rx.Subscriber;

class CityListOnSubscribe implements Observable.OnSubscribe<PagingListResult<CityEntity>> {
    /**
     * The only state this class holds, since the city list request takes no arguments; it provides
     * the context and Gson.
     */
    final RemoteApiImpl repository;

    CityListOnSubscribe(RemoteApiImpl repository) {
        this.repository = repository;
    }

    @Override // rx.functions.Action1
    public void call(Subscriber<? super PagingListResult<CityEntity>> subscriber) {
        fetchCityList(subscriber);
    }

    public void fetchCityList(Subscriber<? super PagingListResult<CityEntity>> subscriber) {
        if (NetworkUtils.isNetworkAvailable(this.repository.context)) {
            try {
                String content = ServerApi.listCities(this.repository.context);
                if (TextUtils.isEmpty(content)) {
                    subscriber.onError(new NetworkException("Response is empty."));
                    return;
                }
                ResponseResult<PagingListResult<CityEntity>> responseResult = (ResponseResult) this.repository.gson.fromJson(content, new CityListType(this).getType());
                if (responseResult.getRet() == 0) {
                    subscriber.onNext(responseResult.getData());
                    // onCompleted follows the single onNext, so subscribers get at most one value
                    // per subscription.
                    subscriber.onCompleted();
                    return;
                }
                subscriber.onError(new ServerException("data error:" + responseResult.getMsg()));
            } catch (Exception e) {
                // Failures in the request or parsing pass on the caught exception as the cause.
                subscriber.onError(new NetworkException(e));
            }
        } else {
            subscriber.onError(new NetworkException("network exception."));
        }
    }
}
