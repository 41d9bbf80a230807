/*
 * Wraps the editQuestion request as an Rx source. doSubscribe checks connectivity and sends
 * HttpApi.editQuestion with the given params on the subscribing thread. It parses the body into
 * ResponseResult<Id> via EditQuestionTypeToken and the RemoteApiImpl's gson, then ends in onNext
 * plus onCompleted or a single onError. Each subscription repeats the request.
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

/**
 * Emits the Id returned by editQuestion, then completes.
 */
class EditQuestionOnSubscribe implements Observable.OnSubscribe<Id> {
    final RemoteApiImpl api;
    final Map params;

    EditQuestionOnSubscribe(RemoteApiImpl api, Map params) {
        this.api = api;
        this.params = params;
    }

    @Override
    public void call(Subscriber<? super Id> subscriber) {
        doSubscribe(subscriber);
    }

    public void doSubscribe(Subscriber<? super Id> subscriber) {
        // When offline, the request is skipped and a NetworkException with no cause is sent at
        // once.
        if (NetworkUtils.isConnected(api.context)) {
            try {
                String response = HttpApi.editQuestion(api.context, params);
                // A null or empty body is not parsed and is reported as a NetworkException with no
                // cause.
                if (!TextUtils.isEmpty(response)) {
                    Type type = new EditQuestionTypeToken(this).getType();
                    ResponseResult result = api.gson.fromJson(response, type);
                    // A whitespace-only body passes isEmpty, Gson returns null for it, and getRet
                    // then throws into the catch.
                    int ret = result.getRet();
                    if (ret == 0) {
                        // The cast holds because the token types data as Id.
                        subscriber.onNext((Id) result.getData());
                        // onCompleted follows onNext only on success, so error paths never emit a
                        // value.
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new ServerException(result.getMsg()));
                    }
                } else {
                    subscriber.onError(new NetworkException());
                }
            } catch (Exception e) {
                // Request, parse and cast failures all arrive as a NetworkException built from the
                // exception, as do exceptions thrown by onNext.
                subscriber.onError(new NetworkException(e));
            }
        } else {
            subscriber.onError(new NetworkException());
        }
    }
}
