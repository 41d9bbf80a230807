/*
 * Sends a watch-group request and hands the server's CoterieWatchResult to an RxJava subscriber.
 * Subscribing checks connectivity, calls ApiRequests.watchGroup with params, and parses the reply
 * with the RemoteApiImpl's Gson. It emits one result and completes on ret 0, and otherwise ends
 * with exactly one error. A ServerException carries msg; a NetworkException covers offline, an
 * empty reply or any thrown exception. It uses the same result type as the unwatch request.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.CoterieWatchResult;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.model.api.http.ApiRequests;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class WatchCoterieOnSubscribe implements Observable.OnSubscribe<CoterieWatchResult> {

    /**
     * Supplies the context used for the network check and request and the gson used to parse.
     */
    final RemoteApiImpl context;
    final Map params;

    WatchCoterieOnSubscribe(RemoteApiImpl context, Map params) {
        this.context = context;
        this.params = params;
    }

    @Override
    public void call(Subscriber<? super CoterieWatchResult> subscriber) {
        fetchWatchCoterie(subscriber);
    }

    public void fetchWatchCoterie(Subscriber<? super CoterieWatchResult> subscriber) {

        // Returns right after signalling offline, so the request is never attempted.
        if (!NetworkUtils.isNetworkAvailable(context.context)) {
            subscriber.onError(new NetworkException());
            return;
        }

        try {
            String response = ApiRequests.watchGroup(context.context, params);

            // A null or zero-length reply is treated as a network failure.
            if (TextUtils.isEmpty(response)) {
                subscriber.onError(new NetworkException());
            } else {
                ResponseResult<CoterieWatchResult> queryResponse =
                        context.gson.fromJson(response, new WatchCoterieTypeToken().getType());
                // ret 0 emits data and completes; for example, ret 3 ends instead with a
                // ServerException holding msg.
                if (queryResponse.getRet() == 0) {
                    subscriber.onNext(queryResponse.getData());
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new ServerException(queryResponse.getMsg()));
                }
            }
        } catch (Exception e) {
            // Gson errors also arrive here.
            subscriber.onError(new NetworkException(e));
        }
    }
}
