/*
 * Fetches answer detail once per subscription: after a connectivity check it calls
 * ApiRequests.getAnswerDetail with params, decodes the reply via client.gson using AnswerType's
 * generic type, and emits the AnswerEntity then completion, or an error.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.AnswerEntity;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.model.api.request.ApiRequests;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class AnswerCall implements Observable.OnSubscribe<AnswerEntity> {
    /**
     * Supplies the context for the network check and the request, and the Gson instance for
     * decoding.
     */
    final RemoteApiImpl client;
    final Map params;

    AnswerCall(RemoteApiImpl client, Map mapParams) {
        this.client = client;
        params = mapParams;
    }

    public void call(Subscriber<? super AnswerEntity> subscriber) {
        loadAnswer(subscriber);
    }

    public void loadAnswer(Subscriber<? super AnswerEntity> subscriber) {
        if (NetworkUtils.isNetworkAvailable(client.context)) {
            try {
                String json = ApiRequests.getAnswerDetail(client.context, params);
                if (!TextUtils.isEmpty(json)) {
                    // AnswerType is used so that Gson sees the full generic type
                    // ResponseResult<AnswerEntity> rather than a raw class.
                    ResponseResult<AnswerEntity> response = client.gson.fromJson(json, new AnswerType(this).getType());
                    // A ret of 0 means success; for example, ret 2 goes to the else branch with
                    // the server's msg.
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
                subscriber.onError(new NetworkException(e));
            }
        } else {
            subscriber.onError(new NetworkException());
        }
    }
}
