/*
 * Runs the add-question HTTP call on the thread that subscribes and reports the outcome to the
 * subscriber. With no connection, an empty response body, or any exception thrown in the try
 * block, the subscriber gets a NetworkException. A parsed ret other than 0 gives a ServerException
 * carrying the server's message. A ret of 0 emits the response data as an Id and then completes.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.Id;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.api.http.HttpApi;
import fm.lvxing.model.network.NetworkUtils;

import java.lang.reflect.Type;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class AddQuestionOnSubscribe implements Observable.OnSubscribe<Id> {
    final RemoteApiImpl api;
    final Map params;

    AddQuestionOnSubscribe(RemoteApiImpl api, Map params) {
        this.api = api;
        this.params = params;
    }

    @Override
    public void call(Subscriber<? super Id> subscriber) {
        doSubscribe(subscriber);
    }

    public void doSubscribe(Subscriber<? super Id> subscriber) {
        // The connection check comes first, so an offline subscribe fails with NetworkException
        // without sending the request.
        if (NetworkUtils.isConnected(api.context)) {
            try {
                String response = HttpApi.addQuestion(api.context, params);
                if (!TextUtils.isEmpty(response)) {
                    // The TypeToken subclass carries ResponseResult<Id> as a generic type, so Gson
                    // can build data as an Id; a plain ResponseResult class would lose that type
                    // argument.
                    Type type = new AddQuestionTypeToken(this).getType();
                    ResponseResult result = api.gson.fromJson(response, type);
                    int ret = result.getRet();
                    // A ret of 0 is the only success code; any other value, positive or negative,
                    // becomes a ServerException.
                    if (ret == 0) {
                        // The cast relies on the Id type given by the token; one onNext is always
                        // followed by onCompleted.
                        subscriber.onNext((Id) result.getData());
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new ServerException(result.getMsg()));
                    }
                } else {
                    subscriber.onError(new NetworkException());
                }
            } catch (Exception e) {
                // Parse errors and HTTP failures are all reported as NetworkException, wrapping
                // the cause.
                subscriber.onError(new NetworkException(e));
            }
        } else {
            subscriber.onError(new NetworkException());
        }
    }
}
