/*
 * Sends one unwatch-question request per subscription: after a connectivity check it calls
 * ApiRequests.unwatchQuestion with params, decodes the reply via client.gson as
 * ResponseResult<QuestionWatchResult>, and emits that result and completion, or a single error.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.QuestionWatchResult;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.model.api.request.ApiRequests;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class UnwatchQuestionCall implements Observable.OnSubscribe<QuestionWatchResult> {
    final RemoteApiImpl client;
    /**
     * Map forwarded unchanged to ApiRequests.unwatchQuestion; this class never reads its entries.
     */
    final Map params;

    UnwatchQuestionCall(RemoteApiImpl client, Map mapParams) {
        this.client = client;
        params = mapParams;
    }

    public void call(Subscriber<? super QuestionWatchResult> subscriber) {
        loadUnwatchQuestion(subscriber);
    }

    public void loadUnwatchQuestion(Subscriber<? super QuestionWatchResult> subscriber) {
        if (NetworkUtils.isNetworkAvailable(client.context)) {
            try {
                String json = ApiRequests.unwatchQuestion(client.context, params);
                // TextUtils.isEmpty is true for null and for a zero-length string, and both are
                // reported as a NetworkException.
                if (!TextUtils.isEmpty(json)) {
                    ResponseResult<QuestionWatchResult> response = client.gson.fromJson(json, new UnwatchQuestionType(this).getType());
                    // Success requires ret 0; a ret of 3, for instance, ends in
                    // ServerException(msg).
                    if (response.getRet() == 0) {
                        // The result is emitted before completing, since nothing may follow
                        // onCompleted.
                        subscriber.onNext(response.getData());
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new ServerException(response.getMsg()));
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
