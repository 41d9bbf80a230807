/*
 * Turns one addToGo HTTP call into an RxJava emission. call hands the subscriber to fetch, which
 * checks connectivity, sends params through HttpApi and decodes the JSON reply with the client's
 * Gson and an AddToGoRequestType token. When ret is 0 it emits the HwId payload and completes;
 * every other outcome ends in one onError.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.HwId;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.model.api.http.HttpApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class AddToGoRequest implements Observable.OnSubscribe<HwId> {
  /**
   * Supplies the context for the connectivity check and HTTP call, and the gson used for decoding.
   */
  final RemoteApiImpl client;
  final Map params;

  AddToGoRequest(RemoteApiImpl client, Map params) {
    this.client = client;
    this.params = params;
  }

  @Override public void call(Subscriber<? super HwId> subscriber) {
    fetch(subscriber);
  }

  public void fetch(Subscriber<? super HwId> subscriber) {
    // When offline it raises a NetworkException with no cause, before any request is sent.
    if (NetworkUtils.isNetworkAvailable(client.context)) {
      try {
        String result = HttpApi.addToGo(client.context, params);
        // An empty or null body is reported as a network failure, not a server error.
        if (TextUtils.isEmpty(result)) {
          subscriber.onError(new NetworkException());
        } else {
          ResponseResult<HwId> data = client.gson
              .fromJson(result, new AddToGoRequestType().getType());

          // ret 0 means success; any other value, for example 1, becomes a ServerException
          // carrying the server's msg.
          if (data.getRet() == 0) {
            subscriber.onNext(data.getData());
            subscriber.onCompleted();
          } else {
            subscriber.onError(new ServerException(data.getMsg()));
          }
        }
      } catch (Exception e) {
        // Exceptions from JSON parsing land here as well.
        subscriber.onError(new NetworkException(e));
      }
    } else {
      subscriber.onError(new NetworkException());
    }
  }

}
