/*
 * Runs the edit-answer request synchronously on subscribe. It checks connectivity, sends params
 * through HttpApi and parses the JSON reply with the api's Gson into ResponseResult<AnswerId>. A
 * ret of 0 becomes one onNext plus onCompleted; every other outcome becomes a single onError.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.AnswerId;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.api.http.HttpApi;
import fm.lvxing.model.network.NetworkUtils;

import java.lang.reflect.Type;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * Emits the AnswerId returned by editAnswer, or fails with NetworkException or
 * ServerException.
 */
class EditAnswerOnSubscribe implements Observable.OnSubscribe<AnswerId> {
    /**
     * Source of the context used for the connectivity check and the request, and of the Gson
     * parser.
     */
    final RemoteApiImpl api;
    final Map params;

    EditAnswerOnSubscribe(RemoteApiImpl api, Map params) {
        this.api = api;
        this.params = params;
    }

    @Override
    public void call(Subscriber<? super AnswerId> subscriber) {
        doSubscribe(subscriber);
    }

    public void doSubscribe(Subscriber<? super AnswerId> subscriber) {
        // When offline it fails at once with NetworkException, and no request is made.
        if (NetworkUtils.isConnected(api.context)) {
            try {
                String response = HttpApi.editAnswer(api.context, params);
                // An empty or null reply body is treated as a network failure, not a server error.
                if (!TextUtils.isEmpty(response)) {
                    Type type = new EditAnswerTypeToken(this).getType();
                    ResponseResult result = (ResponseResult) api.gson.fromJson(response, type);
                    int ret = result.getRet();
                    if (ret == 0) {
                        subscriber.onNext((AnswerId) result.getData());
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new ServerException(result.getMsg()));
                    }
                } else {
                    subscriber.onError(new NetworkException());
                }
            } catch (Exception e) {
                // Any throw is reported as a NetworkException wrapping the cause, including a JSON
                // parse failure, a null parse result or a failed cast.
                subscriber.onError(new NetworkException(e));
            }
        } else {
            subscriber.onError(new NetworkException());
        }
    }
}
