/*
 * Fetches a comment token through HttpApi.fetchCommentToken and emits the raw string. call
 * delegates to fetch, which checks connectivity first and then emits and completes.
 */
package fm.lvxing.model.api;

import fm.lvxing.model.api.http.HttpApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.network.NetworkUtils;

import rx.Observable;
import rx.Subscriber;

class RawStringRequestNoParams implements Observable.OnSubscribe<String> {
  /**
   * Only the client's context is used here; no request parameters are sent.
   */
  final RemoteApiImpl client;

  RawStringRequestNoParams(RemoteApiImpl client) {
    this.client = client;
  }

  @Override public void call(Subscriber<? super String> subscriber) {
    fetch(subscriber);
  }

  public void fetch(Subscriber<? super String> subscriber) {
    if (NetworkUtils.isNetworkAvailable(client.context)) {
      try {
        // The reply is passed on without checking it for emptiness or a ret code.
        String result = HttpApi.fetchCommentToken(client.context);
        subscriber.onNext(result);
        subscriber.onCompleted();
      } catch (Exception e) {
        // Failures are wrapped as NetworkException with their cause.
        subscriber.onError(new NetworkException(e));
      }
    } else {
      subscriber.onError(new NetworkException());
    }
  }

}
