/*
 * Sends the mark-group-checked request and reports its outcome to an RxJava subscriber. Each
 * subscription checks connectivity, calls ApiRequests.markGroupChecked with params, and parses the
 * reply into ResponseResult<CoterieCheckResult> using the RemoteApiImpl's Gson. The subscriber
 * gets one result and onCompleted, or exactly one error. A NetworkException means no connection,
 * an empty reply or a thrown exception; a ServerException means a non-zero ret.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.CoterieCheckResult;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.model.api.http.ApiRequests;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class CoterieCheckOnSubscribe implements Observable.OnSubscribe<CoterieCheckResult> {

    final RemoteApiImpl context;
    final Map params;

    CoterieCheckOnSubscribe(RemoteApiImpl context, Map params) {
        this.context = context;
        this.params = params;
    }

    @Override
    public void call(Subscriber<? super CoterieCheckResult> subscriber) {
        fetchCoterieCheck(subscriber);
    }

    public void fetchCoterieCheck(Subscriber<? super CoterieCheckResult> subscriber) {

        // Checked before the try block, so being offline yields a NetworkException without a cause
        // and no request is sent.
        if (!NetworkUtils.isNetworkAvailable(context.context)) {
            subscriber.onError(new NetworkException());
            return;
        }

        try {
            String response = ApiRequests.markGroupChecked(context.context, params);

            // A null or empty reply is treated like a lost connection rather than parsed.
            if (TextUtils.isEmpty(response)) {
                subscriber.onError(new NetworkException());
            } else {
                // The token subclass supplies the generic type, so Gson builds a
                // CoterieCheckResult inside data instead of a generic map.
                ResponseResult<CoterieCheckResult> queryResponse =
                        context.gson.fromJson(response, new CoterieCheckTypeToken().getType());
                // Only ret 0 emits; for any other value the server's msg is wrapped in a
                // ServerException and nothing is emitted.
                if (queryResponse.getRet() == 0) {
                    subscriber.onNext(queryResponse.getData());
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new ServerException(queryResponse.getMsg()));
                }
            }
        } catch (Exception e) {
            // Catches Gson parse errors as well.
            subscriber.onError(new NetworkException(e));
        }
    }
}
