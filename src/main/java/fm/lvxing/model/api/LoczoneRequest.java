/*
 * Requests loczone data through HttpApi.requestLoczone and delivers it as a single RxJava
 * emission. call passes the subscriber to fetch, which checks connectivity, sends params and
 * decodes the envelope with LoczoneRequestType. It emits data and completes on ret 0; otherwise it
 * raises NetworkException or ServerException.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.LoczoneEntity;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.model.api.http.HttpApi;
import fm.lvxing.model.exception.NetworkException;
import fm.lvxing.model.exception.ServerException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class LoczoneRequest implements Observable.OnSubscribe<LoczoneEntity> {
  final RemoteApiImpl client;
  final Map params;

  LoczoneRequest(RemoteApiImpl client, Map params) {
    this.client = client;
    this.params = params;
  }

  @Override public void call(Subscriber<? super LoczoneEntity> subscriber) {
    fetch(subscriber);
  }

  public void fetch(Subscriber<? super LoczoneEntity> subscriber) {
    if (NetworkUtils.isNetworkAvailable(client.context)) {
      try {
        // The request blocks the thread that subscribed until HttpApi returns.
        String result = HttpApi.requestLoczone(client.context, params);
        if (TextUtils.isEmpty(result)) {
          subscriber.onError(new NetworkException());
        } else {
          ResponseResult<LoczoneEntity> data = client.gson
              .fromJson(result, new LoczoneRequestType().getType());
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
        // Parse failures also arrive here and are wrapped with their cause.
        subscriber.onError(new NetworkException(e));
      }
    } else {
      subscriber.onError(new NetworkException());
    }
  }

}
