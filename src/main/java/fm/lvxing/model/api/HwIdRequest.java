/*
 * Sends a removeToGo call and emits the decoded HwId. call forwards to fetch, which checks
 * connectivity, gets the raw reply from HttpApi, parses it as ResponseResult<HwId> with
 * HwIdRequestType, and emits data then completes on ret 0. It follows AddToGoRequest step for
 * step, differing only in endpoint and token class.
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

class HwIdRequest implements Observable.OnSubscribe<HwId> {
  final RemoteApiImpl client;
  final Map params;

  HwIdRequest(RemoteApiImpl client, Map params) {
    this.client = client;
    this.params = params;
  }

  @Override public void call(Subscriber<? super HwId> subscriber) {
    fetch(subscriber);
  }

  public void fetch(Subscriber<? super HwId> subscriber) {
    if (NetworkUtils.isNetworkAvailable(client.context)) {
      try {
        String result = HttpApi.removeToGo(client.context, params);
        // An empty reply gives a NetworkException without a cause, the same exception type as
        // being offline.
        if (TextUtils.isEmpty(result)) {
          subscriber.onError(new NetworkException());
        } else {
          ResponseResult<HwId> data = client.gson
              .fromJson(result, new HwIdRequestType().getType());

          if (data.getRet() == 0) {
            subscriber.onNext(data.getData());
            subscriber.onCompleted();
          } else {
            // A non-zero ret passes the server's msg inside a ServerException, and nothing is
            // emitted through onNext.
            subscriber.onError(new ServerException(data.getMsg()));
          }
        }
      } catch (Exception e) {
        subscriber.onError(new NetworkException(e));
      }
    } else {
      subscriber.onError(new NetworkException());
    }
  }

}
