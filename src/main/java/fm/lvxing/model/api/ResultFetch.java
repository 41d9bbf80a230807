/*
 * Submits profile data through HttpApi.submitUserProfile. call forwards to fetch, which checks
 * connectivity, decodes the reply with ResultFetchType and emits the envelope on ret 0. Offline
 * state, an empty body and thrown exceptions become NetworkException; a non-zero ret becomes
 * ServerException.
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
 * Emits the whole ResponseResult from submitUserProfile rather than its payload, so subscribers unpack
 * it themselves.
 */
class ResultFetch implements Observable.OnSubscribe<ResponseResult> {
  final RemoteApiImpl client;
  final Map params;

  ResultFetch(RemoteApiImpl client, Map params) {
    this.client = client;
    this.params = params;
  }

  @Override public void call(Subscriber<? super ResponseResult> subscriber) {
    fetch(subscriber);
  }

  public void fetch(Subscriber<? super ResponseResult> subscriber) {
    if (NetworkUtils.isNetworkAvailable(client.context)) {
      try {
        // The HTTP call blocks the subscribing thread until it returns.
        String result = HttpApi.submitUserProfile(client.context, params);
        if (TextUtils.isEmpty(result)) {
          subscriber.onError(new NetworkException());
        } else {
          ResponseResult data = client.gson
              .fromJson(result, new ResultFetchType().getType());

          // For example, ret 0 emits the envelope itself, while ret 2 raises ServerException with
          // the server's msg and emits nothing.
          if (data.getRet() == 0) {
            subscriber.onNext(data);
            subscriber.onCompleted();
          } else {
            subscriber.onError(new ServerException(data.getMsg()));
          }
        }
      } catch (Exception e) {
        // Decoding errors land here too and keep their cause.
        subscriber.onError(new NetworkException(e));
      }
    } else {
      subscriber.onError(new NetworkException());
    }
  }

}
