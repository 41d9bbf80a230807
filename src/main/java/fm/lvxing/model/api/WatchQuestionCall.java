/*
 * Sends one watch-question request per subscription: it checks connectivity, calls
 * ApiRequests.watchQuestion with params, decodes the reply via client.gson through
 * WatchQuestionType as ResponseResult<QuestionWatchResult>, and emits the result with completion,
 * or one error.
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

class WatchQuestionCall implements Observable.OnSubscribe<QuestionWatchResult> {
    /**
     * Provides the context for the check and the request, and the Gson used to decode replies.
     */
    final RemoteApiImpl client;
    final Map params;

    WatchQuestionCall(RemoteApiImpl client, Map mapParams) {
        this.client = client;
        params = mapParams;
    }

    public void call(Subscriber<? super QuestionWatchResult> subscriber) {
        loadWatchQuestion(subscriber);
    }

    public void loadWatchQuestion(Subscriber<? super QuestionWatchResult> subscriber) {
        if (NetworkUtils.isNetworkAvailable(client.context)) {
            try {
                String json = ApiRequests.watchQuestion(client.context, params);
                // A null or zero-length string is reported as a NetworkException without being
                // parsed.
                if (!TextUtils.isEmpty(json)) {
                    ResponseResult<QuestionWatchResult> response = client.gson.fromJson(json, new WatchQuestionType(this).getType());
                    // Only ret 0 is success; ret 1, for example, yields a ServerException carrying
                    // msg.
                    if (response.getRet() == 0) {
                        subscriber.onNext(response.getData());
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new ServerException(response.getMsg()));
                    }
                } else {
                    subscriber.onError(new NetworkException());
                }
            } catch (Exception e) {
                // Request and parse exceptions are both wrapped in a NetworkException.
                subscriber.onError(new NetworkException(e));
            }
        } else {
            subscriber.onError(new NetworkException());
        }
    }
}
