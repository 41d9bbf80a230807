/*
 * Wraps HttpApi.getEntryDetail as an RxJava source. call delegates to fetch, which checks
 * connectivity, emits the raw reply and completes.
 */
package fm.lvxing.model.api;

import fm.lvxing.model.api.http.HttpApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * Passes the entry detail body straight through, without checking ret or emptiness.
 */
class RawStringRequest implements Observable.OnSubscribe<String> {
  final RemoteApiImpl client;
  final Map params;

  RawStringRequest(RemoteApiImpl client, Map params) {
    this.client = client;
    this.params = params;
  }

  @Override public void call(Subscriber<? super String> subscriber) {
    fetch(subscriber);
  }

  public void fetch(Subscriber<? super String> subscriber) {
    if (NetworkUtils.isNetworkAvailable(client.context)) {
      try {
        // The request blocks the thread that subscribed, because the reply is read inline before
        // anything is emitted.
        String result = HttpApi.getEntryDetail(client.context, params);
        subscriber.onNext(result);
        subscriber.onCompleted();
      } catch (Exception e) {
        // A thrown exception is wrapped with its cause; being offline gives a NetworkException
        // with no cause.
        subscriber.onError(new NetworkException(e));
      }
    } else {
      subscriber.onError(new NetworkException());
    }
  }

}
