/*
 * Requests a page of AnswerEntity items per subscription via ApiRequests.listQuestionAnswers after
 * checking connectivity, decodes the text with client.gson into a ResponseResult holding a
 * PagingListResult, and emits that page with completion, or a single error.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.AnswerEntity;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.model.api.request.ApiRequests;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class AnswerPageCall implements Observable.OnSubscribe<PagingListResult<AnswerEntity>> {
    /**
     * Holds the context used by the network check and the request, plus the Gson instance used for
     * decoding.
     */
    final RemoteApiImpl client;
    final Map params;

    AnswerPageCall(RemoteApiImpl client, Map mapParams) {
        this.client = client;
        params = mapParams;
    }

    public void call(Subscriber<? super PagingListResult<AnswerEntity>> subscriber) {
        loadAnswerPage(subscriber);
    }

    public void loadAnswerPage(Subscriber<? super PagingListResult<AnswerEntity>> subscriber) {
        if (NetworkUtils.isNetworkAvailable(client.context)) {
            try {
                String json = ApiRequests.listQuestionAnswers(client.context, params);
                // A null or zero-length body is treated like a dropped connection, producing a
                // NetworkException, not a ServerException.
                if (!TextUtils.isEmpty(json)) {
                    ResponseResult<PagingListResult<AnswerEntity>> response = client.gson.fromJson(json, new AnswerPageType(this).getType());
                    // Success is ret equal to 0; for ret 1 the subscriber instead receives
                    // ServerException(msg).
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
                // Request and parsing failures alike are wrapped here, so callers see one
                // NetworkException type.
                subscriber.onError(new NetworkException(e));
            }
        } else {
            subscriber.onError(new NetworkException());
        }
    }
}
