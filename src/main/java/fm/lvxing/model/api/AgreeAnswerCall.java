/*
 * Performs one agree-answer request each time it is subscribed: it checks connectivity, sends
 * params through ApiRequests.agreeAnswer, parses the text with client.gson as a ResponseResult,
 * and signals either the data plus completion or one error.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.QuestionAndAnswerOperResult;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.model.api.request.ApiRequests;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class AgreeAnswerCall implements Observable.OnSubscribe<QuestionAndAnswerOperResult> {
    final RemoteApiImpl client;
    final Map params;

    AgreeAnswerCall(RemoteApiImpl client, Map mapParams) {
        this.client = client;
        params = mapParams;
    }

    public void call(Subscriber<? super QuestionAndAnswerOperResult> subscriber) {
        loadAgreeAnswer(subscriber);
    }

    public void loadAgreeAnswer(Subscriber<? super QuestionAndAnswerOperResult> subscriber) {
        // With no connectivity no request is sent, and the subscriber gets a NetworkException
        // built without arguments.
        if (NetworkUtils.isNetworkAvailable(client.context)) {
            try {
                String json = ApiRequests.agreeAnswer(client.context, params);
                // TextUtils.isEmpty is true for null and for a zero-length string, so both count
                // as a failed transfer.
                if (!TextUtils.isEmpty(json)) {
                    ResponseResult<QuestionAndAnswerOperResult> response = client.gson.fromJson(json, new AgreeAnswerToken(this).getType());
                    // Only ret 0 succeeds; any other value, say 3, ends in a ServerException
                    // carrying msg.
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
                // A malformed body makes Gson throw, and that error lands here wrapped in a
                // NetworkException.
                subscriber.onError(new NetworkException(e));
            }
        } else {
            subscriber.onError(new NetworkException());
        }
    }
}
