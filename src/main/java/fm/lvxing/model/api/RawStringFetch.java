/*
 * Wraps HttpApi.digEntry as an RxJava source. call runs fetch, which checks connectivity and then
 * emits whatever string the call returns, followed by onCompleted.
 */
package fm.lvxing.model.api;

import fm.lvxing.model.api.http.HttpApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * Emits the entry dig body unparsed; an empty or null body still counts as success.
 */
class RawStringFetch implements Observable.OnSubscribe<String> {
  final RemoteApiImpl client;
  final Map params;

  RawStringFetch(RemoteApiImpl client, Map params) {
    this.client = client;
    this.params = params;
  }

  @Override public void call(Subscriber<? super String> subscriber) {
    fetch(subscriber);
  }

  public void fetch(Subscriber<? super String> subscriber) {
    if (NetworkUtils.isNetworkAvailable(client.context)) {
      try {
        // No envelope decoding or ret check happens here, so a server-side error body reaches
        // subscribers as an ordinary onNext value.
        subscriber.onNext(HttpApi.digEntry(client.context, params));
        subscriber.onCompleted();
      } catch (Exception e) {
        // Only a thrown exception or being offline reaches onError, both as NetworkException.
        subscriber.onError(new NetworkException(e));
      }
    } else {
      subscriber.onError(new NetworkException());
    }
  }

}
