/*
 * Sends the create-answer request each time a subscriber arrives and turns the reply into one
 * AnswerId or an error. The work happens on the subscribing thread. Connectivity is checked with
 * the RemoteApiImpl context, HttpApi.createAnswer is called with params, and the api's Gson
 * decodes the reply through CreateAnswerResultTypeToken.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.AnswerId;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.model.api.http.HttpApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class CreateAnswerOnSubscribe implements Observable.OnSubscribe<AnswerId> {

    final RemoteApiImpl api;
    /**
     * Passed as is to HttpApi.createAnswer, and sent again on each subscription.
     */
    final Map params;

    CreateAnswerOnSubscribe(RemoteApiImpl api, Map params) {
        this.api = api;
        this.params = params;
    }
    @Override
    public void call(Subscriber<? super AnswerId> subscriber) {
        fetchCreateAnswer(subscriber);
    }

    public void fetchCreateAnswer(Subscriber<? super AnswerId> subscriber) {
        if (NetworkUtils.isNetworkAvailable(api.context)) {
            try {
                String json = HttpApi.createAnswer(api.context, params);
                // TextUtils.isEmpty is true for null as well as for "", so a missing body is also
                // reported as a NetworkException.
                if (!TextUtils.isEmpty(json)) {
                    ResponseResult<AnswerId> result = api.gson.fromJson(json, new CreateAnswerResultTypeToken(this).getType());
                    // Only ret 0 counts as success, and the data is emitted as is, even when it is
                    // null.
                    if (result.getRet() == 0) {
                        AnswerId data = result.getData();
                        subscriber.onNext(data);
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new ServerException(result.getMsg()));
                    }
                }else {
                    subscriber.onError(new NetworkException());
                }

            } catch (Exception e) {
                // Exceptions from the request, from parsing, or from downstream onNext are all
                // reported as NetworkException built from e.
                subscriber.onError(new NetworkException(e));
            }

        } else {
            subscriber.onError(new NetworkException());
        }
    }
}
