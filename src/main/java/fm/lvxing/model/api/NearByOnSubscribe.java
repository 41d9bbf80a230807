/*
 * Runs a nearby-location search and delivers one page of results as an RxJava stream. Each
 * subscription checks connectivity, calls ApiRequests.searchLocations with params, and parses the
 * reply with the RemoteApiImpl's Gson. The parsed type is
 * ResponseResult<PagingListResult<NearByEntity>>. The subscriber receives the PagingListResult and
 * onCompleted, or a single error. That error is a NetworkException for offline, an empty reply or
 * a thrown exception, or a ServerException for a non-zero ret.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.NearByEntity;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.model.api.http.ApiRequests;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class NearByOnSubscribe implements Observable.OnSubscribe<PagingListResult<NearByEntity>> {

    /**
     * Holds the context for the network check and request and the gson for parsing, both read on
     * every call.
     */
    final RemoteApiImpl context;
    final Map params;

    NearByOnSubscribe(RemoteApiImpl context, Map params) {
        this.context = context;
        this.params = params;
    }

    @Override
    public void call(Subscriber<? super PagingListResult<NearByEntity>> subscriber) {
        fetchNearBy(subscriber);
    }

    public void fetchNearBy(Subscriber<? super PagingListResult<NearByEntity>> subscriber) {

        // Stops before the request when offline, signalling a NetworkException without a cause.
        if (!NetworkUtils.isNetworkAvailable(context.context)) {
            subscriber.onError(new NetworkException());
            return;
        }

        try {
            String response = ApiRequests.searchLocations(context.context, params);

            // Null and empty replies both fail here as network errors.
            if (TextUtils.isEmpty(response)) {
                subscriber.onError(new NetworkException());
            } else {
                // The nested token keeps both generic levels, so each list entry becomes a
                // NearByEntity.
                ResponseResult<PagingListResult<NearByEntity>> queryResponse =
                        context.gson.fromJson(response, new NearByTypeToken().getType());
                // Only ret 0 emits the page; any other ret becomes a ServerException carrying msg.
                if (queryResponse.getRet() == 0) {
                    subscriber.onNext(queryResponse.getData());
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new ServerException(queryResponse.getMsg()));
                }
            }
        } catch (Exception e) {
            // Gson errors end here too.
            subscriber.onError(new NetworkException(e));
        }
    }
}
