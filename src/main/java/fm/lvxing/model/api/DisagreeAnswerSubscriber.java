/*
 * Sends a disagree-with-answer request as an RxJava source. fetch checks connectivity, passes
 * params to HttpApi.disagreeAnswer, and parses the reply with the model's Gson using
 * DisagreeAnswerToken's type. It then emits the QuestionAndAnswerOperResult. A successful run
 * emits one item and completes, and each failure calls onError once.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.QuestionAndAnswerOperResult;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.model.api.http.HttpApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class DisagreeAnswerSubscriber implements Observable.OnSubscribe<QuestionAndAnswerOperResult> {

    final RemoteApiImpl model;
    final Map params;

    DisagreeAnswerSubscriber(RemoteApiImpl model, Map params) {
        this.model = model;
        this.params = params;
    }

    /**
     * Invoked per subscription, so each subscriber triggers its own request.
     */
    @Override
    public void call(Subscriber<? super QuestionAndAnswerOperResult> subscriber) {
        fetch(subscriber);
    }

    public void fetch(Subscriber<? super QuestionAndAnswerOperResult> subscriber) {
        if (NetworkUtils.isNetworkAvailable(model.context)) {
            try {
                String json = HttpApi.disagreeAnswer(model.context, params);
                // TextUtils.isEmpty treats null and "" alike, and both become NetworkException
                // without parsing.
                if (!TextUtils.isEmpty(json)) {
                    ResponseResult<QuestionAndAnswerOperResult> response =
                            model.gson.fromJson(json, new DisagreeAnswerToken(this).getType());
                    // Only ret 0 succeeds, and its data is emitted even if null; any other code,
                    // say 3, becomes ServerException(getMsg()).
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
                // Request and parse failures, malformed JSON included, reach the subscriber as
                // NetworkException built from the exception itself.
                subscriber.onError(new NetworkException(e));
            }
        } else {
            // When offline, the request is skipped and no cause is attached.
            subscriber.onError(new NetworkException());
        }
    }
}
