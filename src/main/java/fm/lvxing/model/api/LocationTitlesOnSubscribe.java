/*
 * Loads location titles for the given params and emits them as a plain List<TitleValueBean>. The
 * reply from HttpApi.getLocationTitles is parsed with the api's Gson into a ResponseResult that
 * wraps a PagingListResult. Only that wrapper's locations list reaches the subscriber; nothing
 * else in the wrapper is passed on. Connectivity is checked first. A nonzero ret becomes a
 * ServerException, and the other failures become a NetworkException.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.entity.TitleValueBean;
import fm.lvxing.model.api.http.HttpApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class LocationTitlesOnSubscribe implements Observable.OnSubscribe<List<TitleValueBean>> {

    final RemoteApiImpl api;
    /**
     * Passed unchanged to HttpApi.getLocationTitles.
     */
    final Map params;

    LocationTitlesOnSubscribe(RemoteApiImpl api, Map params) {
        this.api = api;
        this.params = params;
    }

    @Override
    public void call(Subscriber<? super List<TitleValueBean>> subscriber) {
        fetchLocationTitles(subscriber);
    }

    public void fetchLocationTitles(Subscriber<? super List<TitleValueBean>> subscriber) {
        if (NetworkUtils.isNetworkAvailable(api.context)) {
            try {
                String json = HttpApi.getLocationTitles(api.context, params);
                if (!TextUtils.isEmpty(json)) {
                    ResponseResult<PagingListResult<TitleValueBean>> result = api.gson.fromJson(json, new LocationTitlesTypeToken(this).getType());
                    if (result.getRet() == 0) {
                        // The emitted list comes from getLocations() on this PagingListResult, not
                        // from the whole data object, and it is passed on as returned.
                        PagingListResult<TitleValueBean> data = result.getData();
                        subscriber.onNext(data.getLocations());
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new ServerException(result.getMsg()));
                    }
                }else {
                    // A null or empty body is reported without a cause.
                    subscriber.onError(new NetworkException());
                }

            } catch (Exception e) {
                // Parse failures and the null-data case end up here, reported as a
                // NetworkException built from e.
                subscriber.onError(new NetworkException(e));
            }

        } else {
            subscriber.onError(new NetworkException());
        }
    }
}
