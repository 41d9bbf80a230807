/*
 * Sends an unwatch-group request and reports the resulting CoterieWatchResult to one RxJava
 * subscriber. Subscribing checks connectivity, calls ApiRequests.unwatchGroup with params, and
 * parses the reply with the RemoteApiImpl's Gson. It emits one result then completes when ret is
 * 0, and otherwise ends with a single error. That error is a ServerException carrying msg, or a
 * NetworkException for no connection, an empty reply or a thrown exception.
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

class UnwatchCoterieOnSubscribe implements Observable.OnSubscribe<CoterieWatchResult> {

    /**
     * Provides the context for the check and request and the gson used to parse the reply.
     */
    final RemoteApiImpl context;
    final Map params;

    UnwatchCoterieOnSubscribe(RemoteApiImpl context, Map params) {
        this.context = context;
        this.params = params;
    }

    @Override
    public void call(Subscriber<? super CoterieWatchResult> subscriber) {
        fetchUnwatchCoterie(subscriber);
    }

    public void fetchUnwatchCoterie(Subscriber<? super CoterieWatchResult> subscriber) {

        // Offline short-circuits here, so no unwatch request is sent.
        if (!NetworkUtils.isNetworkAvailable(context.context)) {
            subscriber.onError(new NetworkException());
            return;
        }

        try {
            String response = ApiRequests.unwatchGroup(context.context, params);

            // null and "" both count as a failed network call.
            if (TextUtils.isEmpty(response)) {
                subscriber.onError(new NetworkException());
            } else {
                ResponseResult<CoterieWatchResult> queryResponse =
                        context.gson.fromJson(response, new UnwatchCoterieTypeToken().getType());
                // Only ret 0 counts as success; any other value turns the server's msg into a
                // ServerException.
                if (queryResponse.getRet() == 0) {
                    subscriber.onNext(queryResponse.getData());
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new ServerException(queryResponse.getMsg()));
                }
            }
        } catch (Exception e) {
            // Parse failures are caught too.
            subscriber.onError(new NetworkException(e));
        }
    }
}
