/*
 * Sends an unwatch call through HttpApi.unwatchCollection and emits the WatchResponse payload.
 * call forwards to fetch, which checks connectivity, decodes the reply as
 * ResponseResult<WatchResponse> and emits data then completes on ret 0. Being offline, an empty
 * body or any exception gives NetworkException; a non-zero ret gives ServerException.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.domain.entity.WatchResponse;
import fm.lvxing.model.api.http.HttpApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * Same envelope handling as WatchRequest, but through unwatchCollection and with its own type token.
 */
class UnwatchRequest implements Observable.OnSubscribe<WatchResponse> {
  final RemoteApiImpl client;
  final Map params;

  UnwatchRequest(RemoteApiImpl client, Map params) {
    this.client = client;
    this.params = params;
  }

  @Override public void call(Subscriber<? super WatchResponse> subscriber) {
    fetch(subscriber);
  }

  public void fetch(Subscriber<? super WatchResponse> subscriber) {
    if (NetworkUtils.isNetworkAvailable(client.context)) {
      try {
        // The HTTP call blocks the subscribing thread until the reply is read.
        String result = HttpApi.unwatchCollection(client.context, params);
        if (TextUtils.isEmpty(result)) {
          subscriber.onError(new NetworkException());
        } else {
          ResponseResult<WatchResponse> data = client.gson
              .fromJson(result, new UnwatchRequestType().getType());

          // Only ret 0 counts as success; for example, ret -1 raises ServerException with the
          // server's msg.
          if (data.getRet() == 0) {
            subscriber.onNext(data.getData());
            subscriber.onCompleted();
          } else {
            subscriber.onError(new ServerException(data.getMsg()));
          }
        }
      } catch (Exception e) {
        // Parse failures are wrapped here with their cause.
        subscriber.onError(new NetworkException(e));
      }
    } else {
      // No request is made when offline, and no cause is attached.
      subscriber.onError(new NetworkException());
    }
  }

}
