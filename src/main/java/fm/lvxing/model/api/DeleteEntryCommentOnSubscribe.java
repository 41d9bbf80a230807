/*
 * Runs the delete-comment HTTP call on the thread that subscribes and passes the parsed
 * ResponseResult to the subscriber. With no connection, an empty response body, or any exception
 * thrown in the try block, the subscriber gets a NetworkException. A ret other than 0 gives a
 * ServerException with the server's message. A ret of 0 emits the whole result, not only its data,
 * and then completes.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.api.http.HttpApi;
import fm.lvxing.model.network.NetworkUtils;

import java.lang.reflect.Type;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class DeleteEntryCommentOnSubscribe implements Observable.OnSubscribe<ResponseResult> {
    final RemoteApiImpl api;
    final Map params;

    DeleteEntryCommentOnSubscribe(RemoteApiImpl api, Map params) {
        this.api = api;
        this.params = params;
    }

    @Override
    public void call(Subscriber<? super ResponseResult> subscriber) {
        doSubscribe(subscriber);
    }

    public void doSubscribe(Subscriber<? super ResponseResult> subscriber) {
        // The connection check comes first, so an offline subscribe fails with NetworkException
        // without sending the request.
        if (NetworkUtils.isConnected(api.context)) {
            try {
                String response = HttpApi.deleteEntryComment(api.context, params);
                if (!TextUtils.isEmpty(response)) {
                    // The type comes from DeleteEntryCommentTypeToken, which keeps the generic
                    // type Gson needs for ResponseResult; a new token is made on every subscribe.
                    Type type = new DeleteEntryCommentTypeToken(this).getType();
                    ResponseResult result = api.gson.fromJson(response, type);
                    int ret = result.getRet();
                    // A ret of 0 is the only success code; any other value becomes a
                    // ServerException.
                    if (ret == 0) {
                        // Emits the whole ResponseResult so callers can read its fields; one
                        // onNext is always followed by onCompleted.
                        subscriber.onNext(result);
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
