/*
 * Sends geo data through HttpApi.updateUserGeo and emits the whole decoded ResponseResult, not
 * just its payload. call delegates to fetch, which checks connectivity, parses with
 * ResultRequestType and emits then completes when ret is 0. Other outcomes end in one onError.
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

class ResultRequest implements Observable.OnSubscribe<ResponseResult> {
  final RemoteApiImpl client;
  final Map params;

  ResultRequest(RemoteApiImpl client, Map params) {
    this.client = client;
    this.params = params;
  }

  @Override public void call(Subscriber<? super ResponseResult> subscriber) {
    fetch(subscriber);
  }

  public void fetch(Subscriber<? super ResponseResult> subscriber) {
    if (NetworkUtils.isNetworkAvailable(client.context)) {
      try {
        String result = HttpApi.updateUserGeo(client.context, params);
        // An empty or null reply is reported as NetworkException, the same type used for being
        // offline.
        if (TextUtils.isEmpty(result)) {
          subscriber.onError(new NetworkException());
        } else {
          ResponseResult data = client.gson
              .fromJson(result, new ResultRequestType().getType());

          // A non-zero ret raises ServerException with the server's msg, and nothing is emitted.
          if (data.getRet() == 0) {
            subscriber.onNext(data);
            subscriber.onCompleted();
          } else {
            subscriber.onError(new ServerException(data.getMsg()));
          }
        }
      } catch (Exception e) {
        // Any exception, including a parse failure, is wrapped with its cause.
        subscriber.onError(new NetworkException(e));
      }
    } else {
      subscriber.onError(new NetworkException());
    }
  }

}
