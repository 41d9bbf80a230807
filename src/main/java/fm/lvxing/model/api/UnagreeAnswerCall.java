/*
 * Performs one unagree-answer request per subscription: it checks connectivity, calls
 * ApiRequests.unagreeAnswer with params, parses the text with client.gson as
 * ResponseResult<QuestionAndAnswerOperResult> using UnagreeAnswerToken's type, and signals the
 * result plus completion, or one error.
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

class UnagreeAnswerCall implements Observable.OnSubscribe<QuestionAndAnswerOperResult> {
    final RemoteApiImpl client;
    final Map params;

    UnagreeAnswerCall(RemoteApiImpl client, Map mapParams) {
        this.client = client;
        params = mapParams;
    }

    public void call(Subscriber<? super QuestionAndAnswerOperResult> subscriber) {
        loadQnaOper(subscriber);
    }

    public void loadQnaOper(Subscriber<? super QuestionAndAnswerOperResult> subscriber) {
        // No connectivity means no request; a NetworkException built with no arguments goes
        // straight to the subscriber.
        if (NetworkUtils.isNetworkAvailable(client.context)) {
            try {
                String json = ApiRequests.unagreeAnswer(client.context, params);
                // Null and zero-length text are both treated as a failed transfer.
                if (!TextUtils.isEmpty(json)) {
                    ResponseResult<QuestionAndAnswerOperResult> response = client.gson.fromJson(json, new UnagreeAnswerToken(this).getType());
                    // Only ret 0 counts as success; for any other value, for example 2, msg goes
                    // into a ServerException.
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
                // A Gson syntax error on a malformed body is wrapped here like any request
                // failure.
                subscriber.onError(new NetworkException(e));
            }
        } else {
            subscriber.onError(new NetworkException());
        }
    }
}
