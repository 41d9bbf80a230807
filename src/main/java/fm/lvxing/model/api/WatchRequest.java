/*
 * Sends a watch call through HttpApi.watchCollection and decodes the envelope as
 * ResponseResult<WatchResponse>. call delegates to fetch, which checks connectivity, parses with
 * WatchRequestType and emits data on ret 0. Offline state, an empty body and exceptions become
 * NetworkException; a non-zero ret becomes ServerException.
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
 * Emits one WatchResponse from watchCollection per subscription, then completes. Failures end in
 * onError only.
 */
class WatchRequest implements Observable.OnSubscribe<WatchResponse> {
  final RemoteApiImpl client;
  final Map params;

  WatchRequest(RemoteApiImpl client, Map params) {
    this.client = client;
    this.params = params;
  }

  @Override public void call(Subscriber<? super WatchResponse> subscriber) {
    fetch(subscriber);
  }

  public void fetch(Subscriber<? super WatchResponse> subscriber) {
    if (NetworkUtils.isNetworkAvailable(client.context)) {
      try {
        // The request runs synchronously on the thread that calls call or fetch.
        String result = HttpApi.watchCollection(client.context, params);
        // An empty or null body is reported before parsing, with no cause attached.
        if (TextUtils.isEmpty(result)) {
          subscriber.onError(new NetworkException());
        } else {
          ResponseResult<WatchResponse> data = client.gson
              .fromJson(result, new WatchRequestType().getType());

          // getData is emitted unchanged, so a success envelope with no data field passes null to
          // onNext.
          if (data.getRet() == 0) {
            subscriber.onNext(data.getData());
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
