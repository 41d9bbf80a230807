/*
 * Wraps HttpApi.addEntryComment as an RxJava source. call runs fetch, which checks connectivity
 * and emits the raw reply string, then completes.
 */
package fm.lvxing.model.api;

import fm.lvxing.model.api.http.HttpApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * Emits the comment-add body unparsed, so callers must check its content themselves.
 */
class RawStringQuery implements Observable.OnSubscribe<String> {
  final RemoteApiImpl client;
  final Map params;

  RawStringQuery(RemoteApiImpl client, Map params) {
    this.client = client;
    this.params = params;
  }

  @Override public void call(Subscriber<? super String> subscriber) {
    fetch(subscriber);
  }

  public void fetch(Subscriber<? super String> subscriber) {
    if (NetworkUtils.isNetworkAvailable(client.context)) {
      try {
        // The call runs synchronously on the subscribing thread, and a null result goes to onNext
        // as is.
        String result = HttpApi.addEntryComment(client.context, params);
        subscriber.onNext(result);
        subscriber.onCompleted();
      } catch (Exception e) {
        // The cause is kept inside the NetworkException.
        subscriber.onError(new NetworkException(e));
      }
    } else {
      // When offline, no request is sent and onError gets a NetworkException with no cause.
      subscriber.onError(new NetworkException());
    }
  }

}
