/*
 * Reports a loczone change through HttpApi.reportLoczoneChange. call hands the subscriber to
 * fetch, which checks connectivity, sends params, decodes the reply with ResultSubmitType and
 * reports the result. Offline state and an empty body become NetworkException without a cause, and
 * a non-zero ret becomes ServerException.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.model.api.http.HttpApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * Submits via reportLoczoneChange and emits the whole envelope, not only its payload, when ret is 0.
 */
class ResultSubmit implements Observable.OnSubscribe<ResponseResult> {
  final RemoteApiImpl client;
  final Map params;

  ResultSubmit(RemoteApiImpl client, Map params) {
    this.client = client;
    this.params = params;
  }

  @Override public void call(Subscriber<? super ResponseResult> subscriber) {
    fetch(subscriber);
  }

  public void fetch(Subscriber<? super ResponseResult> subscriber) {
    if (NetworkUtils.isNetworkAvailable(client.context)) {
      try {
        // The request runs synchronously on whichever thread subscribes.
        String result = HttpApi.reportLoczoneChange(client.context, params);
        // An empty body never reaches Gson, so it cannot fail as a parse error.
        if (TextUtils.isEmpty(result)) {
          subscriber.onError(new NetworkException());
        } else {
          ResponseResult data = client.gson
              .fromJson(result, new ResultSubmitType().getType());

          // For example, ret 0 emits the envelope and then completes, while ret 1 raises
          // ServerException with msg and emits nothing.
          if (data.getRet() == 0) {
            subscriber.onNext(data);
            subscriber.onCompleted();
          } else {
            subscriber.onError(new ServerException(data.getMsg()));
          }
        }
      } catch (Exception e) {
        // JSON parse errors are wrapped as NetworkException.
        subscriber.onError(new NetworkException(e));
      }
    } else {
      // When offline, no request is sent.
      subscriber.onError(new NetworkException());
    }
  }

}
