/*
 * Publishes a string payload via HttpApi.uploadStringPayload and emits the decoded PublishEntity
 * when ret is 0. Unlike the other requests here, every failure path raises ValidationException,
 * with either a fixed text or the server's msg. Subscribers therefore tell failures apart by
 * message, not by exception type.
 */
package fm.lvxing.model.api;

import android.text.TextUtils;

import fm.lvxing.domain.entity.PublishEntity;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.model.api.http.HttpApi;
import fm.lvxing.model.exception.ValidationException;
import fm.lvxing.model.network.NetworkUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class PublishRequest implements Observable.OnSubscribe<PublishEntity> {
  final RemoteApiImpl client;
  final Map params;

  PublishRequest(RemoteApiImpl client, Map params) {
    this.client = client;
    this.params = params;
  }

  @Override public void call(Subscriber<? super PublishEntity> subscriber) {
    fetch(subscriber);
  }

  public void fetch(Subscriber<? super PublishEntity> subscriber) {
    if (NetworkUtils.isNetworkAvailable(client.context)) {

      try {
        String result = HttpApi.uploadStringPayload(client.context, params);

        if (TextUtils.isEmpty(result)) {
          // Each failure path uses its own fixed message, and that message is the only thing that
          // tells them apart.
          subscriber.onError(new ValidationException("请求异常"));
        } else {
          ResponseResult<PublishEntity> data = client.gson
              .fromJson(result, new PublishRequestType().getType());

          if (data.getRet() == 0) {
            subscriber.onNext(data.getData());
            subscriber.onCompleted();
          } else {
            // A non-zero ret passes the server's msg through unchanged as the exception text.
            subscriber.onError(new ValidationException(data.getMsg()));
          }
        }
      } catch (Exception e) {
        // The caught exception is not attached, so only the fixed message reaches onError.
        subscriber.onError(new ValidationException("数据异常"));
      }
    } else {
      subscriber.onError(new ValidationException("请检查你的网络"));
    }
  }

}
