/*
 * Loads one page of comments on an answer per subscription: a connectivity check, then
 * ApiRequests.listAnswerComments with params, then Gson decoding into a ResponseResult whose data
 * is a PagingListResult of AnswerCommentEntity, delivered as one item plus completion or as one
 * error.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.AnswerCommentEntity;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.model.api.request.ApiRequests;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class AnswerCommentPageCall implements Observable.OnSubscribe<PagingListResult<AnswerCommentEntity>> {
    final RemoteApiImpl client;
    final Map params;

    AnswerCommentPageCall(RemoteApiImpl client, Map mapParams) {
        this.client = client;
        params = mapParams;
    }

    public void call(Subscriber<? super PagingListResult<AnswerCommentEntity>> subscriber) {
        loadAnswerCommentPage(subscriber);
    }

    public void loadAnswerCommentPage(Subscriber<? super PagingListResult<AnswerCommentEntity>> subscriber) {
        // When offline, nothing is requested and a NetworkException with no cause argument is the
        // only signal.
        if (NetworkUtils.isNetworkAvailable(client.context)) {
            try {
                String json = ApiRequests.listAnswerComments(client.context, params);
                // Null and empty strings both fail this test and are reported as network errors,
                // not server errors.
                if (!TextUtils.isEmpty(json)) {
                    ResponseResult<PagingListResult<AnswerCommentEntity>> response = client.gson.fromJson(json, new AnswerCommentPageType(this).getType());
                    // Any ret other than 0 is a server-side refusal, passed on as a
                    // ServerException with msg.
                    if (response.getRet() == 0) {
                        // The whole page object is one item, and onCompleted follows immediately.
                        subscriber.onNext(response.getData());
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new ServerException(response.getMsg()));
                    }
                } else {
                    subscriber.onError(new NetworkException());
                }
            } catch (Exception e) {
                // Exceptions from onNext or onCompleted also land here.
                subscriber.onError(new NetworkException(e));
            }
        } else {
            subscriber.onError(new NetworkException());
        }
    }
}
